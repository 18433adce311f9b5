package zaldelix;

/**
 * Estado de un equipo: en juego o destruido cuando su ultimo jugador queda fuera.
 */
public enum EstadoEquipo {
    VIVO, DESTRUIDO
}
