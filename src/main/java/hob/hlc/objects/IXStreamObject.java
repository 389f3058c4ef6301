package hob.hlc.objects;

/**
 * Marks the root classes of the configuration files that are read and written with XStream.
 */
public interface IXStreamObject
{
}
