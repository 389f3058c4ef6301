package hob.tools.jwtmigration.res;

import hob.tools.HashtableResourceBundle;

/**
 * This resource bundle contains Spanish language strings for all controls.
 */


public class ResJM_es extends HashtableResourceBundle
{
    /**
     * Keys are shared by all ResJM bundles, so a key added here should be added to every locale
     * with the same meaning.
     */
    protected final void getContents()
    {
        // Labels
        put( "\u0100",  "Utilidad de Migraci\u00f3n JWT");               // Window title
        put( "\u0104",  "Importar");                                     // Migrate
        put( "\u0105",  "Cerrar");                                       // Close
        put( "\u0106",  "Ayuda");                                        // Help
        put( "\u0107",  "Leyendo datos de esquemas antiguos...");        // reading existing schemes
        put( "\u0109",  "Creando esquemas nuevos predeterminados...");   // Conversion Starting
        put( "\u010a", "Listo.");                                        // Conversion Complete

        // Messages
        put( "\u0200",  "El acceso fu\u00e9 cancelado.") ;               // Login Cancelled by user
        // These are the same help paths as in the English bundle; only the labels are translated.
        put("HELPBASE", "help/en/entpradmin/Content/") ;
        put("SHRHELPBASE", "help/en/entpradmin/Content/shared/") ;
    }


}
