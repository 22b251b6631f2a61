/*
 * Prepares Android library archives for a plain Java build. Each AAR in the given folder is
 * unpacked under target/aar, the class jars inside it are merged into one classes folder, and the
 * signature files that this merge carries along are removed. In main mode it then gathers the
 * non-empty res folders and the packages of libraries that ship an R.txt. It runs aapt once over
 * the app resources and those folders to generate the R classes and a packed resource file. Test
 * mode stops after the classes step.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper, run by the pom with the JDK's single-file source launcher:
 *   java build/AndroidLibs.java main|test AAR_DIR CLASSES_DIR BASEDIR
 * Unpacks every AAR of AAR_DIR to target/aar/NAME, extracts its classes.jar and libs/*.jar into CLASSES_DIR and,
 * for "main", runs Debian's aapt once over src/main/res plus every AAR res/ to write R.java and target/resources.ap_.
 */
public class AndroidLibs {
    /**
     * Passed to aapt with -I so that app and library resources can refer to the platform's
     * resources; the build needs this file installed at this path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Any first argument other than main takes the test path.
        boolean main = args[0].equals("main");
        Path aarDir = abs(args[1]), classes = abs(args[2]), base = abs(args[3]);
        Path target = base.resolve("target"), unpacked = target.resolve("aar");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // listFiles returns null when the folder is missing, so that case becomes an empty run.
        // Sorting fixes the order: when two jars hold the same entry, the one from the
        // alphabetically later AAR wins, and the -S folders are passed in that same order.
        File[] aars = aarDir.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) aars = new File[0];
        Arrays.sort(aars);
        for (File aar : aars) {
            // Only a trailing .aar is dropped, so core-1.2.aar unpacks to target/aar/core-1.2.
            Path dir = unpacked.resolve(aar.getName().replaceAll("\\.aar$", ""));
            unzip(aar.toPath(), dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path j : ds) jars.add(j);
                }
            }
            for (Path j : jars) unzip(j, classes);
            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            if (Files.isDirectory(res) && res.toFile().list().length > 0) resDirs.add(res);
            // A library gets its package taken from the first package attribute of its manifest
            // only if its R.txt is non-empty; a missing manifest makes readAllBytes throw and
            // stops the build.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), "UTF-8");
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
        }
        // META-INF signatures of library jars would break the class path
        Path metaInf = classes.resolve("META-INF");
        // Only files directly inside META-INF are checked, and the check ignores case, so a.sf is
        // removed too.
        if (Files.isDirectory(metaInf)) {
            for (File f : metaInf.toFile().listFiles()) {
                String n = f.getName().toUpperCase();
                if (n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA")) f.delete();
            }
        }
        if (!main) {
            System.out.println("[AndroidLibs] " + aars.length + " test AARs -> " + classes);
            return;
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The app's own package already gets its R from -M, so it is dropped here. The TreeSet
        // keeps the rest sorted and unique, and they are joined as, for example, a.lib:b.lib.
        packages.remove("com.garlebex.qybenben");
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        System.out.println("[AndroidLibs] " + aars.length + " AARs; resource folders: " + resDirs.size() + "; R packages: " + packages);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log; a non-zero exit fails the build and
        // reports the full command.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    }

    static Path abs(String p) {
        return Paths.get(p).toAbsolutePath().normalize();
    }

    /**
     * Each entry is resolved and normalized against the target folder, and any entry that would
     * land outside it, such as one named ../x, is skipped. Files overwrite existing ones, which is
     * how entries from later jars replace earlier ones.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
