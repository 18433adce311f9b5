package zaldelix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

/**
 * The stand-in server in a temporary folder with the packaged plugin jar, driven by console lines
 * as a person drives it. Default files can be changed before the plugin starts.
 */
final class Consola implements AutoCloseable {

    /** With "ranks.yml", "Ranks:": the change that makes Alex a permanent admin, before the start. */
    static final String ALEX_ADMIN = "Ranks:\n  Alex: {rank: admin, end: 01/01/2030 00:00, duration: '-1'}";

    private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
    private final StandInServer server;
    final Path carpeta;

    /** cambios: pairs of (file of the plugin, text to replace, replacement) written before the start. */
    Consola(String... cambios) throws IOException {
        Path root = Files.createTempDirectory("zaldelix");
        carpeta = root.resolve("plugins/Zaldelix");
        Files.createDirectories(carpeta);
        for (int i = 0; i < cambios.length; i += 3) {
            Path file = carpeta.resolve(cambios[i]);
            String text = Files.exists(file) ? Files.readString(file) : Files.readString(Path.of("src/main/resources", cambios[i]));
            if (!text.contains(cambios[i + 1])) throw new IllegalArgumentException(cambios[i + 1]);
            Files.writeString(file, text.replace(cambios[i + 1], cambios[i + 2]));
        }
        server = new StandInServer(root.toFile(), new PrintStream(salida, true, StandardCharsets.UTF_8));
        server.loadPlugin(new File("target/zaldelix.jar"));
    }

    /** Runs the lines and returns what the server printed while running them. */
    String run(String... lineas) {
        salida.reset();
        for (String linea : lineas) {
            server.run(linea);
        }
        return salida.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        server.stop();
    }
}
