/*
 * Turns a folder or list of AAR archives plus the app's own resources into what a JVM-only Android
 * build needs: merged classes, a compiled resource apk, generated R and BuildConfig sources and a
 * Robolectric config. main drives everything in a fixed order: it reads key=value arguments into
 * the shared arg map, unpacks each AAR with unpack/extractJar, rewrites library resources in two
 * passes (collectMacros over all libraries, then fixRes), runs aapt once, and only afterwards
 * edits the generated R.java and writes stubs. Any missing input or failed aapt run ends the
 * process through die with exit status 1.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for an Android app built with plain Maven (no Android SDK, no Gradle).
 * Run with the JDK's single-file launcher: java tools/AndroidRes.java key=value ...
 *
 *  1. unpacks every *.aar in aars=DIR: classes.jar and libs/*.jar go into classes=DIR
 *     (the module's target/classes, so javac/kotlinc/surefire see them), res/ is copied
 *     to work=DIR/libs/NAME/res and made readable for Debian's aapt (API 29 framework):
 *       - <id name=".."/> -> <item type="id" name=".."/>     (aapt1 only knows the latter)
 *       - <macro> definitions are inlined where @macro/NAME is used and removed
 *       - attributes repeated inside one <declare-styleable> are dropped
 *       - folders qualified -vNN with NN > maxApi are dropped (they use newer framework ids)
 *       - framework attrs unknown to framework-res.apk (e.g. android:lStar, API 31) are
 *         renamed android_X inside declare-styleable (so R.styleable.Foo_android_X still
 *         exists for library code) and removed where used as XML attributes
 *  2. runs aapt package: app res first, then libraries (dependents before their deps),
 *     --auto-add-overlay, writing the app's R.java into gen=DIR and the binary resource apk
 *     into apk=FILE; every library package (from the AAR manifests) gets an R whose inner
 *     classes extend the app's R classes (or, with fullR=true, aapt --extra-packages copies);
 *     also writes BuildConfig.java (debug values, version from the manifest)
 *  3. writes testconfig=DIR/com/android/tools/test_config.properties for Robolectric
 *     (android_merged_manifest, android_resource_apk, android_custom_package).
 * Optional: assets=DIR (app assets, passed as aapt -A), framework=APK, maxApi=29, aapt=PATH, verbose=true.
 */
public class AndroidRes {
    /**
     * Filled once by main and read by req and main; a key given twice keeps its last value.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        Path aars = Paths.get(req("aars")), work = Paths.get(req("work")), classes = Paths.get(req("classes"));
        Path manifest = Paths.get(req("manifest")).toAbsolutePath();
        Path gen = Paths.get(req("gen")), apk = Paths.get(req("apk")).toAbsolutePath();
        Path framework = Paths.get(arg.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        int maxApi = Integer.parseInt(arg.getOrDefault("maxApi", "29"));
        String aapt = arg.getOrDefault("aapt", "aapt");
        if (!Files.isRegularFile(framework)) die("missing " + framework + " (apt-get install -y aapt android-framework-res)");

        // Only the unpacked libraries and the generated sources are wiped, so no stale resources
        // or R classes from an earlier run survive; classes= is kept and files in it are
        // overwritten.
        deleteTree(work.resolve("libs"));
        deleteTree(gen);
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        Set<String> frameworkAttrs = frameworkAttrs(aapt, framework);

        List<Lib> libs = new ArrayList<>();
        // aars= is either a folder of *.aar or a file listing AAR paths (maven-dependency-plugin build-classpath)
        List<Path> aarFiles;
        if (Files.isDirectory(aars)) {
            try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        } else {
            // A list file is split on the platform path separator, non-AAR entries are dropped,
            // and the result is sorted by file name so folder and list input unpack in the same
            // order.
            aarFiles = Arrays.stream(Files.readString(aars).split(Pattern.quote(File.pathSeparator))).map(String::trim).filter(x -> x.endsWith(".aar")).map(Paths::get).sorted(Comparator.comparing(p -> p.getFileName().toString())).collect(Collectors.toList());
        }
        for (Path aar : aarFiles) libs.add(unpack(aar, work.resolve("libs"), classes));

        Map<String, String> macros = new HashMap<>();
        // All macros from every library must be known before any file is rewritten, because fixRes
        // deletes the definitions and a library may use a macro defined in another.
        for (Lib l : libs) if (l.res != null) collectMacros(l.res, macros);
        for (Lib l : libs) if (l.res != null) fixRes(l.res, macros, frameworkAttrs, maxApi);

        // dependents first: an AAR's R.txt lists its own and its dependencies' symbols
        libs.sort(Comparator.comparingInt((Lib l) -> -l.rSymbols).thenComparing(l -> l.name));
        String appPackage = pkg(Files.readString(manifest));
        LinkedHashSet<String> extra = new LinkedHashSet<>();
        // The LinkedHashSet keeps the sorted order and drops packages shared by several AARs;
        // libraries without a manifest package, or reusing the app's package, get no separate R.
        for (Lib l : libs) if ((l.res != null || l.rSymbols > 0) && l.pkg != null && !l.pkg.equals(appPackage)) extra.add(l.pkg);

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
        // res= may list several folders, comma-separated: the first wins, the others are overlays
        for (String r : req("res").split(",")) if (Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }
        for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
        if (arg.containsKey("assets") && Files.isDirectory(Paths.get(arg.get("assets")))) { cmd.add("-A"); cmd.add(arg.get("assets")); }
        // fullR=true: aapt writes a complete R.java for every library package (slow to compile: ~40 x 40k lines).
        // default: only the app's R is generated, its inner classes are made non-final and each library
        // package gets a tiny R whose inner classes extend the app's (the JVM resolves inherited static fields).
        boolean fullR = Boolean.parseBoolean(arg.getOrDefault("fullR", "false"));
        if (fullR && !extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // aapt writes the apk with -F but does not create its folder.
        Files.createDirectories(apk.getParent());
        if (Boolean.parseBoolean(arg.getOrDefault("verbose", "false"))) System.out.println("[AndroidRes] " + String.join(" ", cmd));
        run(cmd);
        // Runs after aapt because writeLibraryRStubs needs the R.java that aapt has just written
        // to gen.
        writeBuildConfig(gen, appPackage, Files.readString(manifest));
        if (!fullR) writeLibraryRStubs(gen, appPackage, extra);

        if (arg.containsKey("testconfig")) {
            Path props = Paths.get(arg.get("testconfig")).resolve("com/android/tools/test_config.properties");
            Files.createDirectories(props.getParent());
            // Without assets= the property is written with an empty value rather than left out.
            String assets = arg.containsKey("assets") ? Paths.get(arg.get("assets")).toAbsolutePath().toString() : "";
            Files.writeString(props, "android_merged_manifest=" + manifest + "\n"
                    + "android_resource_apk=" + apk + "\n"
                    + "android_merged_assets=" + assets + "\n"
                    + "android_custom_package=" + appPackage + "\n");
        }
        System.out.println("[AndroidRes] " + libs.size() + " AARs, " + extra.size() + " extra R packages, apk " + apk);
    }

    /** BuildConfig as AGP would make it for a debug build (values from the manifest). */
    static void writeBuildConfig(Path gen, String appPackage, String manifestXml) throws IOException {
        // Only the first match is used; a manifest without versionCode or versionName gets 1 and
        // "1.0".
        Matcher code = Pattern.compile("android:versionCode=\"(\\d+)\"").matcher(manifestXml);
        Matcher name = Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(manifestXml);
        // DEBUG comes from a method call, so it is not a compile-time constant and javac does not
        // fold its value into classes that read it.
        String src = "/* generated by AndroidRes */\npackage " + appPackage + ";\n\npublic final class BuildConfig {\n"
                + "    public static final boolean DEBUG = Boolean.parseBoolean(\"true\");\n"
                + "    public static final String APPLICATION_ID = \"" + appPackage + "\";\n"
                + "    public static final String BUILD_TYPE = \"debug\";\n"
                + "    public static final int VERSION_CODE = " + (code.find() ? code.group(1) : "1") + ";\n"
                + "    public static final String VERSION_NAME = \"" + (name.find() ? name.group(1) : "1.0") + "\";\n}\n";
        Path out = gen.resolve(appPackage.replace('.', '/')).resolve("BuildConfig.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    /**
     * Needs aapt to have run: it reads the app's R.java, collects the inner class names, then
     * rewrites that file so every inner class is no longer final and can be extended. For app
     * package com.x and inner class string, each library package gets "public static final class
     * string extends com.x.R.string { private string() {} }", so library code reading its own
     * R.string fields finds them inherited from the app's R.
     */
    static void writeLibraryRStubs(Path gen, String appPackage, Collection<String> packages) throws IOException {
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        List<String> inner = new ArrayList<>();
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
        while (m.find()) inner.add(m.group(1));
        // Inner names were captured before this replace, so the list still matches the final
        // classes that are being opened up.
        Files.writeString(appR, r.replace("public static final class ", "public static class "));
        for (String p : packages) {
            StringBuilder sb = new StringBuilder("/* generated by AndroidRes: fields are inherited from " + appPackage + ".R */\n");
            sb.append("package ").append(p).append(";\n\npublic final class R {\n    private R() {}\n");
            for (String c : inner) sb.append("    public static final class ").append(c).append(" extends ").append(appPackage).append(".R.").append(c).append(" { private ").append(c).append("() {} }\n");
            sb.append("}\n");
            Path out = gen.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    /**
     * name is the file name without .aar; pkg stays null if the AAR has no manifest or no package
     * attribute; res stays null without a res folder; rSymbols is 0 when there is no R.txt.
     */
    static class Lib { String name, pkg; Path res; int rSymbols; }

    /**
     * Reads the AAR as one forward stream, so each entry is handled as it comes and only classes,
     * jars, res/, assets/, the manifest and R.txt are used; everything else is skipped.
     */
    static Lib unpack(Path aar, Path libsDir, Path classes) throws IOException {
        Lib l = new Lib();
        l.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = libsDir.resolve(l.name);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // The nested jar is read directly from the current entry; the no-op close
                    // keeps the outer AAR stream open in case the inner reader is ever closed.
                    extractJar(new ZipInputStream(z) { @Override public void close() {} }, classes);
                } else if (n.startsWith("res/") || n.startsWith("assets/")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                } else if (n.equals("AndroidManifest.xml")) {
                    l.pkg = pkg(new String(z.readAllBytes(), StandardCharsets.UTF_8));
                } else if (n.equals("R.txt")) {
                    // Counts non-blank lines of R.txt; this number is only used for ordering
                    // libraries and for deciding whether a resource-less library still needs an R
                    // package.
                    l.rSymbols = (int) new String(z.readAllBytes(), StandardCharsets.UTF_8).lines().filter(s -> !s.isBlank()).count();
                }
            }
        }
        if (Files.isDirectory(dir.resolve("res"))) l.res = dir.resolve("res");
        return l;
    }

    static void extractJar(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Every jar unpacks into one shared folder, so each jar's manifest and signature files
            // are skipped, and a later class with the same path replaces an earlier one.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path out = classes.resolve(n).normalize();
            // Entry names that normalise to a path outside classes, such as "../x.class", are
            // skipped.
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Lazy DOTALL match: each definition ends at the first following </macro>, across line breaks.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches dimens whose value is a percentage, e.g. "50%" or "-12.5%p", which are rewritten as
     * fraction items.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    /**
     * Accepts both the self-closing form and an empty element with only whitespace inside.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Only self-closing attr elements match, so attrs with enum or flag children are neither
     * deduplicated nor renamed.
     */
    static final Pattern ATTR_EMPTY = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*/>");
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    /**
     * "values-v31" gives 31 and "layout-v31-land" also matches; the qualifier must be followed by
     * '-' or the end of the name.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only files directly inside a values* folder are scanned; a later definition of the
            // same name replaces an earlier one.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static void fixRes(Path res, Map<String, String> macros, Set<String> fwAttrs, int maxApi) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher v = VERSION_QUALIFIER.matcher(d.getFileName().toString());
                // Folders are deleted before the XML walk below so none of their files are
                // rewritten; with maxApi=29, "values-v31" goes and "values-v28" stays.
                if (v.find() && Integer.parseInt(v.group(1)) > maxApi) deleteTree(d);
            }
        }
        for (Path f : xmlFiles(res)) {
            String t = Files.readString(f), o = t;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Definitions are removed here because they were already collected for all
                // libraries by collectMacros.
                t = MACRO.matcher(t).replaceAll("");
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = fixStyleables(t, fwAttrs);
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                t = removeUnknownAndroidAttrs(t, fwAttrs);
                t = t.replace("\"@id/", "\"@+id/"); // aapt1 rejects forward references to ids that aapt2 accepts
            }
            // Repeats so macros whose bodies refer to other macros are expanded too; an unknown
            // name is replaced by itself, so the limit of 10 passes ends the loop when such a
            // reference remains.
            for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
                t = MACRO_REF.matcher(t).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            }
            // Files are only rewritten when some step changed them.
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    /**
     * Works one declare-styleable at a time, with its own seen set, so the same attribute may
     * still appear in different styleables. The first occurrence of a name is kept and later ones
     * become empty. An android: name missing from the framework set, e.g. android:lStar, becomes
     * android_lStar with a format list wide enough for any value; a known android: name is cut
     * down to a bare reference.
     */
    static String fixStyleables(String t, Set<String> fwAttrs) {
        Matcher m = STYLEABLE.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR_EMPTY.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(1);
                String rep = a.group();
                if (!seen.add(name)) rep = "";
                else if (name.startsWith("android:") && !fwAttrs.contains(name.substring(8)))
                    rep = "<attr name=\"android_" + name.substring(8) + "\" format=\"float|integer|boolean|string|color|dimension|fraction|reference\"/>";
                else if (name.startsWith("android:"))
                    rep = "<attr name=\"" + name + "\"/>"; // framework attrs must not be given a format again
                a.appendReplacement(body, Matcher.quoteReplacement(rep));
            }
            a.appendTail(body);
            // The outer replacement is quoted because the rebuilt body may contain $ or
            // backslashes.
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Deletes each android:NAME="..." attribute, with its leading whitespace, when NAME is not a
     * framework attr; android:id="@+id/a" stays, android:lStar="0.5" goes. Only used on non-values
     * files.
     */
    static String removeUnknownAndroidAttrs(String t, Set<String> fwAttrs) {
        Matcher m = ANDROID_XML_ATTR.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fwAttrs.contains(m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    /** public attr names of framework-res.apk, from `aapt dump resources` */
    static Set<String> frameworkAttrs(String aapt, Path framework) throws Exception {
        Process p;
        try {
            // Merged stderr is read from the same stream as stdout; lines that do not match the
            // spec pattern are ignored.
            p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        } catch (IOException e) {
            die("cannot run " + aapt + " (apt-get install -y aapt android-framework-res): " + e.getMessage());
            // Not reached because die exits the JVM; the return is there so p counts as assigned
            // for the compiler.
            return null;
        }
        Set<String> names = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) { Matcher m = spec.matcher(line); if (m.find()) names.add(m.group(1)); }
        }
        // The whole output is read before waiting, so aapt cannot block on a full pipe.
        p.waitFor();
        // Fewer than 1000 attr names is taken as a failed dump rather than a small framework.
        if (names.size() < 1000) die("could not read attrs of " + framework);
        return names;
    }

    /**
     * Returns the first package="..." anywhere in the text, or null when there is none.
     */
    static String pkg(String manifestXml) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifestXml);
        return m.find() ? m.group(1) : null;
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to this console through inheritIO; any non-zero exit aborts
        // the build.
        if (p.waitFor() != 0) die("aapt failed (exit " + p.exitValue() + "): " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order visits children before their parents, so every folder is already
        // empty when it is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }

    /**
     * A missing key ends the process, so callers never see null.
     */
    static String req(String k) { String v = arg.get(k); if (v == null) die("missing argument " + k + "=..."); return v; }

    /**
     * Ends the JVM at once, so callers continue only when no error was found.
     */
    static void die(String msg) { System.err.println("[AndroidRes] ERROR: " + msg); System.exit(1); }
}
