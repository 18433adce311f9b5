package zaldelix;

/**
 * Un rango del config: su nombre y su nametag con codigos de color '&'.
 */
public class Rango {

    private String nameRango;
    private String nameTag;

    public Rango(String nameRango, String nameTag) {
        this.nameRango = nameRango;
        this.nameTag = nameTag;
    }

    public String getNameRango() {
        return this.nameRango;
    }

    public String getNameTag() {
        return this.nameTag;
    }
}
