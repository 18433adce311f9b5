package zaldelix;

/**
 * Estado de una arena: esperando jugadores, cuenta atras, partida en juego y fin de partida.
 */
public enum EstadoPartida {
    ESPERANDO, COMENZANDO, JUGANDO, TERMINANDO
}
