// Stand-in for the Forge host, written for this project (not Forge's code).
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Finds the JSON files under a top folder ("data", "assets") in every class path entry, folders and jars alike. */
public final class DataFiles {
    private DataFiles() {}

    /** Path below the top folder (e.g. "minecraft/recipes/x.json") to its parsed JSON; later entries win. */
    public static Map<String, JsonElement> find(String top, String suffix) {
        Map<String, JsonElement> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = DataFiles.class.getClassLoader().getResources(top);
            while (roots.hasMoreElements()) {
                Path root = path(roots.nextElement().toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(suffix))::iterator) {
                        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                            found.put(root.relativize(file).toString().replace('\\', '/'), JsonParser.parseReader(reader));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("reading " + top + " files", e);
        }
        return found;
    }

    /** The path of a class path resource, inside its jar when it is in one. */
    static Path path(URI uri) throws IOException {
        if (!"jar".equals(uri.getScheme())) return Path.of(uri);
        try {
            return FileSystems.getFileSystem(uri).provider().getPath(uri);
        } catch (FileSystemNotFoundException e) {
            return FileSystems.newFileSystem(uri, Collections.emptyMap()).provider().getPath(uri);
        }
    }
}
