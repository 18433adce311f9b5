package zaldelix;

/**
 * Estado del huevo de un equipo: en su sitio o roto.
 */
public enum EstadoEgg {
    ACTIVO, ROTO
}
