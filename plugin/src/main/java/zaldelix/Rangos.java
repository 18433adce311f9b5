package zaldelix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * El rango por defecto con su prefijo, y las fechas de fin de rango, todas en el formato
 * dd/MM/yyyy HH:mm (p.ej. "31/12/2026 23:59").
 */
public enum Rangos {
    DEFAULT("&7");

    private static final String FORMATO = "dd/MM/yyyy HH:mm";
    private final String prefix;

    Rangos(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return this.prefix;
    }

    // Devuelve null si el texto no tiene el formato
    public static Date parseFecha(String fecha) {
        try {
            return new SimpleDateFormat(FORMATO).parse(fecha);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getFechaString() {
        return new SimpleDateFormat(FORMATO).format(new Date());
    }
}
