/*
 * Drives the Android side of a build from two arguments, the project base folder and the target
 * folder. main unpacks each AAR under target/aar/main, putting its classes into target/classes and
 * keeping its resources under target/aar-res. It unpacks each test-only AAR into
 * target/test-classes, rewrites the kept resources with mendResources, and links them with the
 * app's resources through aapt against the framework APK and the lStar package that lStarPackage
 * builds. readSymbols then matches each AAR's R.txt against the R.txt of this link, so writeR can
 * write one R class per library package, and a properties file points Robolectric at the manifest
 * and the linked APK. Every external tool goes through run, which stops the build on a nonzero
 * exit.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run by exec-maven-plugin in generate-sources:
 * unpacks the AARs' classes onto the class path, links the app's and the AARs' resources
 * with Debian's aapt into target/resources.ap_, writes an R class for each AAR from the
 * linked table, and the test_config.properties that Robolectric reads.
 */
public class AndroidBuild {
    /**
     * Package of the app's own R: it is left out of writeR's output and written into the test
     * config as the custom package.
     */
    static final String APP_PACKAGE = "uni.UNI100A807.cdmd.dmdc";
    /**
     * Passed to aapt with -I so that android: attributes and styles named by any resource resolve
     * while linking.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Both arguments are required; they are made absolute so the aapt command line and the
        // properties file hold full paths whatever the working folder.
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        Path aars = target.resolve("aar");
        Path res = target.resolve("aar-res");
        // Clearing aar-res first stops resources of an AAR removed since the last run from being
        // linked again, since unpack only adds or replaces files.
        deleteTree(res);
        List<String> mainNames = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        Map<String, String> packages = new LinkedHashMap<>();
        // list sorts by path, so resDirs, and with it the order of -S folders given to aapt, is
        // the same on every run.
        for (Path aar : list(aars.resolve("main"))) {
            mainNames.add(aar.getFileName().toString());
            String name = aar.getFileName().toString().replace(".aar", "");
            unpack(aar, target.resolve("classes"), res.resolve(name));
            // Only AARs with a res folder add an -S folder; an AAR with classes only still adds
            // its jars.
            if (Files.isDirectory(res.resolve(name + "/res"))) resDirs.add(res.resolve(name + "/res"));
            Path manifest = res.resolve(name + "/AndroidManifest.xml");
            // An AAR gets an R class only if it ships both an R.txt and a manifest; the first
            // package="..." match in the manifest text is taken.
            if (Files.exists(res.resolve(name + "/R.txt")) && Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.put(name, m.group(1));
            }
        }
        // A test AAR whose file name also appears among the main AARs is skipped, since its
        // classes are already in target/classes; the others keep no resources, because resOut is
        // null.
        for (Path aar : list(aars.resolve("test"))) {
            if (!mainNames.contains(aar.getFileName().toString())) {
                unpack(aar, target.resolve("test-classes"), null);
            }
        }
        // Mending runs after every AAR is unpacked and before linking, because aapt reads these
        // folders as they are on disk.
        for (Path dir : resDirs) mendResources(dir);

        Path gen = target.resolve("aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // The lStar package goes to aapt as a second -I, next to the framework APK.
        Path lStar = lStarPackage(gen.resolve("lstar"));
        // The app's own res folder is listed first, ahead of every AAR folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        // -J and --output-text-symbols both write into gen, giving the R.txt read below; -F writes
        // the linked resource package that the test config names.
        cmd.addAll(List.of("-I", FRAMEWORK, "-I", lStar.toString(), "-J", gen.toString(),
                "--output-text-symbols", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(cmd);

        // Ids assigned by this link, keyed like every R.txt here as "type name"; each AAR's own
        // R.txt only says which names its R class must hold.
        Map<String, String> values = readSymbols(gen.resolve("R.txt"));
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        // Keyed by package in a TreeMap, so AARs that share a package merge into one R class and
        // are written in name order.
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        for (Map.Entry<String, String> e : packages.entrySet()) {
            // The app's package is skipped because aapt's -J has already written its R into gen;
            // the other listed package is skipped too.
            if (e.getValue().equals(APP_PACKAGE) || e.getValue().equals("com.lansafen.sdk")) continue;
            Map<String, String> symbols = byPackage.computeIfAbsent(e.getValue(), k -> new TreeMap<>());
            for (Map.Entry<String, String> s : readSymbols(res.resolve(e.getKey() + "/R.txt")).entrySet()) {
                // A symbol the link did not produce gets a placeholder of its own kind, so the R
                // class still compiles. For example, a key "styleable Foo" valued "int[] {
                // 0x7f010001 }" but absent from the link becomes "int[] {}", and a missing int
                // becomes "int 0".
                String missing = s.getValue().startsWith("int[]") ? "int[] {}" : "int 0";
                symbols.put(s.getKey(), values.getOrDefault(s.getKey(), missing));
            }
        }
        for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) {
            writeR(rDir, e.getKey(), e.getValue());
        }

        // Written under test-classes, where Robolectric looks for it on the test class path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list, so a project with no test AARs still builds.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /** Copies classes.jar and libs/*.jar into classes, and res/, R.txt and the manifest into resOut. */
    static void unpack(Path aar, Path classes, Path resOut) throws IOException {
        // Entries are read in one pass; a jar entry is handed on as this same stream, so unpackJar
        // reads only that entry's bytes.
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unpackJar(zip, classes);
                } else if (resOut != null && (name.startsWith("res/") || name.equals("R.txt")
                        || name.equals("AndroidManifest.xml"))) {
                    // Entry names keep their folders, so res/values/values.xml lands at
                    // resOut/res/values/values.xml.
                    Path out = resOut.resolve(name);
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        // This nested stream is never closed: closing it would also close the outer AAR stream
        // that unpack is still reading.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory()) continue;
            // META-INF is dropped except for .kotlin_module files, which Kotlin reads to find
            // top-level declarations in each module; this also leaves out every manifest and
            // signature file.
            if (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module")) continue;
            Path out = classes.resolve(name);
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The mends that aapt v1 needs before it takes the AARs' resources. */
    static void mendResources(Path res) throws IOException {
        // Macro names map to their bodies, gathered from every XML file before any file is
        // rewritten, so a reference resolves whichever file defines the macro.
        Map<String, String> macros = new TreeMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> folders;
        try (Stream<Path> s = Files.list(res)) {
            folders = s.sorted().toList();
        }
        for (Path folder : folders) {
            // Qualifier folders at -v30 and up are removed whole: values-v31 goes and values-v21
            // stays. The first -vN in the folder name decides.
            Matcher v = Pattern.compile("-v(\\d+)").matcher(folder.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                deleteTree(folder);
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String before = text;
            // Only folders whose names start with values get the value-file mends; layouts,
            // drawables and other XML only get their @id references changed.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
                text = text.replaceAll("<id\\s+name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
                text = text.replaceAll("<id\\s+name=(\"[^\"]*\")\\s*>\\s*</id>", "<item type=\"id\" name=$1/>");
                // Macro definitions are removed only after every body has been collected above.
                text = macro.matcher(text).replaceAll("");
                // format is stripped from attrs named android:..., whether format comes before or
                // after name.
                text = text.replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                // A dimen whose value ends in % becomes a fraction item: <dimen
                // name="w">50%</dimen> turns into <item type="dimen" format="fraction"
                // name="w">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]*)\">([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // In non-values XML every "@id/ becomes "@+id/, so an id used before any file
                // declares it is created during the link.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // A @macro/name reference is replaced by the macro's body only when it ends at < or a
            // quote; with m defined as 4dp, @macro/m" becomes 4dp".
            for (Map.Entry<String, String> e : macros.entrySet()) {
                text = text.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                        .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            }
            // Files are written only when a mend changed them.
            if (!text.equals(before)) Files.writeString(f, text);
        }
    }

    /** A one-attribute framework package declaring android:lStar at its real id. */
    static Path lStarPackage(Path dir) throws Exception {
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources>\n"
                + "  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        Path apk = dir.resolve("lstar.apk");
        // -x builds this package with framework-style ids, and the public line fixes lStar at the
        // id given above.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /** R.txt lines keyed by "type name", valued by the rest ("int[]|int value"). */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // LinkedHashMap keeps R.txt order; when a key repeats, its last value wins.
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Splitting at most four ways keeps an array's braces and spaces in the value: "int
            // attr colorA 0x7f010002" gives the key "attr colorA" and the value "int 0x7f010002".
            // Lines with fewer than four parts are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            symbols.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        return symbols;
    }

    static void writeR(Path rDir, String pkg, Map<String, String> symbols) throws IOException {
        // One nested class per resource type, in type-name order; fields follow the order of
        // symbols, which main passes as a TreeMap.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, String> e : symbols.entrySet()) {
            String[] key = e.getKey().split(" ");
            boolean array = e.getValue().startsWith("int[]");
            // The value is whatever follows the kind: "int[] { 1, 2 }" gives "{ 1, 2 }", written
            // as new int[]{ 1, 2 }, and "int 0" gives 0.
            String value = e.getValue().split(" ", 2)[1];
            types.computeIfAbsent(key[0], k -> new StringBuilder()).append("    public static ")
                    .append(array ? "int[] " : "int ").append(key[1]).append(" = ")
                    .append(array ? "new int[]" + value : value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        // Dots in the package become folders, so a.b gives rDir/a/b/R.java.
        Path out = rDir.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src.toString(), StandardCharsets.UTF_8);
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends aapt's output to the build log; any nonzero exit stops the build, and
        // the message holds the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order lists children before their parents (a/b/c, then a/b, then a), so
            // each folder is already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
