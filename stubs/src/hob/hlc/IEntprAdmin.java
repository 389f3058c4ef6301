/*
 * Stand-in for the administration console's object that it hands to a satellite as
 * params "adminclass"; Console implements it.
 */
package hob.hlc;

import java.util.ResourceBundle;

import javax.swing.Icon;

import hob.tools.PNode;

public interface IEntprAdmin {

    /** the label of an item type (type character as text) */
    String getTypeLabel(String type, int form, char c);

    boolean m_connected_to_ldap();

    /** the console's settings, kept from one start to the next */
    PNode pnPASett_MetLic();

    Icon m_get_image_icon_error();

    Icon m_get_image_icon_info();

    Icon m_get_image_icon_question();

    /** the console's resource bundle */
    ResourceBundle m_res();
}
