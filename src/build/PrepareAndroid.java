// Build step run by Maven (exec plugin, generate-sources) as `java src/build/PrepareAndroid.java ...`.
// Unpacks the AARs that dependency:copy-dependencies put in target/aar (classes to target/classes,
// res/ to target/android/aar-res), links them with src/main/res and the manifest through Debian's aapt2
// against framework-res.apk, writes the R classes and Robolectric's test_config.properties.
// Arguments: <project dir> <android-all jar> <framework-res.apk> <extra R packages, ':'-separated>
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Path androidAll = Paths.get(args[1]);
        String frameworkRes = args[2];
        String extraPackages = args.length > 3 ? args[3] : "";
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        String stamp = stamp(aars, args);
        Path stampFile = android.resolve("stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("generated-sources/r"))) {
            System.out.println("[android] resources up to date");
            writeTestConfig();
            return;
        }
        deleteTree(android);
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(android.resolve("flat"));
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);

        Map<String, String> aarPackages = new TreeMap<>();   // aar name -> package
        Set<String> androidAttrs = new TreeSet<>();
        String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resDir = android.resolve("aar-res/" + name + "/res");
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unzipClasses(in, classes); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) aarPackages.put(name, m.group(1));
                        manifest = mergeManifest(manifest, read(zip, e));
                    } else if (n.equals("R.txt")) {
                        Files.createDirectories(android.resolve("aar-rtxt"));
                        Files.writeString(android.resolve("aar-rtxt/" + name + ".txt"), read(zip, e));
                    } else if (n.startsWith("res/") && !e.isDirectory() && !tooNew(n)) {
                        Path out = resDir.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                        hasRes = true;
                    }
                }
            }
            if (hasRes) {
                inlineMacros(resDir);
                collectAndroidAttrs(resDir, androidAttrs);
                run("aapt2", "compile", "--dir", resDir.toString(), "-o", android.resolve("flat/" + name + ".zip").toString());
            }
        }
        String ext = frameworkExt(androidAll, androidAttrs);
        Path appRes = base.resolve("src/main/res");
        Files.writeString(android.resolve("AndroidManifest.xml"), manifest);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", android.resolve("resources.ap_").toString(),
                "--manifest", android.resolve("AndroidManifest.xml").toString(), "-I", frameworkRes));
        if (ext != null) link.addAll(List.of("-I", ext));
        try (Stream<Path> s = Files.list(android.resolve("flat"))) {
            for (Path p : s.sorted().collect(Collectors.toList())) link.addAll(List.of("-R", p.toString()));
        }
        if (Files.isDirectory(appRes)) {
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", android.resolve("app.zip").toString());
            link.addAll(List.of("-R", android.resolve("app.zip").toString()));
        }
        Path rOut = target.resolve("generated-sources/r");
        Files.createDirectories(rOut);
        link.addAll(List.of("--auto-add-overlay", "--java", rOut.toString(),
                "--output-text-symbols", android.resolve("R.txt").toString()));
        if (!extraPackages.isEmpty()) link.addAll(List.of("--extra-packages", extraPackages));
        // ids that the first commit's library R classes fix (com.example.library.R), kept as they are
        link.addAll(List.of("--stable-ids", base.resolve("src/build/stable-ids.txt").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) link.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        run(link.toArray(new String[0]));
        libraryRClasses(aarPackages, rOut);
        Files.writeString(stampFile, stamp);
        writeTestConfig();
    }

    // What the manifest merger would take from a library: the components of MERGED that the app's code
    // reaches (AndPermission's runtime requests go through its bridge service and activity), with the
    // library's own permissions, ${applicationId} filled in and tools: attributes left out.
    static final Set<String> MERGED = Set.of("com.yanzhenjie.permission.bridge.BridgeService",
            "com.yanzhenjie.permission.bridge.BridgeActivity");

    static String mergeManifest(String app, String lib) {
        lib = lib.replaceAll("(?s)<!--.*?-->", "").replace("${applicationId}", "com.calnonor.app").replaceAll("\\s+tools:\\w+=\"[^\"]*\"", "");
        StringBuilder components = new StringBuilder(), permissions = new StringBuilder();
        Matcher c = Pattern.compile("(?s)<(activity|service|receiver|provider)\\s[^>]*?android:name=\"([^\"]+)\"[^>]*?(/>|>.*?</\\1>)").matcher(lib);
        while (c.find()) {
            if (MERGED.contains(c.group(2)) && !app.contains("\"" + c.group(2) + "\"")) components.append("        ").append(c.group()).append('\n');
        }
        if (components.length() == 0) return app;
        Matcher p = Pattern.compile("<(permission|uses-permission)\\s[^>]*?android:name=\"([^\"]+)\"[^>]*/>").matcher(lib);
        while (p.find()) {
            if (!app.contains("\"" + p.group(2) + "\"")) permissions.append("    ").append(p.group()).append('\n');
        }
        int a = app.lastIndexOf('\n', app.indexOf("<application")) + 1, e = app.lastIndexOf('\n', app.lastIndexOf("</application>")) + 1;
        return app.substring(0, a) + permissions + app.substring(a, e) + components + app.substring(e);
    }

    // Folders for API levels past framework-res.apk (29) name resources it lacks.
    static boolean tooNew(String entry) {
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(entry);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    // aapt2 2.19 predates <macro>: replace @macro/x by its value and drop the definitions.
    static void inlineMacros(Path resDir) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(resDir)) { files = s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String text = Files.readString(f);
            String out = def.matcher(text).replaceAll("");
            for (int i = 0; i < 5 && out.contains("@macro/"); i++) {
                out = ref.matcher(out).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (!out.equals(text)) Files.writeString(f, out);
        }
    }

    static void collectAndroidAttrs(Path resDir, Set<String> attrs) throws IOException {
        Pattern p = Pattern.compile("<attr name=\"android:([A-Za-z_]+)\"");
        try (Stream<Path> s = Files.walk(resDir)) {
            for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = p.matcher(Files.readString(f));
                while (m.find()) attrs.add(m.group(1));
            }
        }
    }

    // android:X attributes newer than API 29 (lStar) go into a small extra package "android" with their real ids.
    static String frameworkExt(Path androidAll, Set<String> attrs) throws Exception {
        Map<String, Integer> missing = new TreeMap<>();
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (String a : attrs) {
                try {
                    int id = attr.getField(a).getInt(null);
                    if (id - 0x01010000 >= 1543) missing.put(a, id);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        if (missing.isEmpty()) return null;
        Path dir = android.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        StringBuilder a = new StringBuilder("<resources>\n"), p = new StringBuilder("<resources>\n");
        missing.forEach((n, id) -> {
            a.append("  <attr name=\"").append(n).append("\"/>\n");
            p.append("  <public type=\"attr\" name=\"").append(n).append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
        });
        Files.writeString(dir.resolve("res/values/attrs.xml"), a.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), p.append("</resources>\n"));
        String apk = android.resolve("framework-ext.apk").toString();
        run("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk);
        return apk;
    }

    // Each AAR's R class holds the symbols of its R.txt with the ids of the linked table; packages whose
    // R.java stands in the source tree keep theirs.
    static void libraryRClasses(Map<String, String> aarPackages, Path rOut) throws IOException {
        Map<String, String> app = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], line);
        }
        Set<String> done = new HashSet<>();
        for (Map.Entry<String, String> e : aarPackages.entrySet()) {
            String pkg = e.getValue();
            Path rtxt = android.resolve("aar-rtxt/" + e.getKey() + ".txt");
            String rel = pkg.replace('.', '/') + "/R.java";
            if (!Files.exists(rtxt) || !done.add(pkg) || Files.exists(rOut.resolve(rel))
                    || Files.exists(base.resolve("src/main/java/" + rel)) || Files.exists(base.resolve("stubs/" + rel))) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4 || !app.containsKey(f[1] + " " + f[2])) continue;
                String[] v = app.get(f[1] + " " + f[2]).split(" ", 4);
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ")
                        .append(v[0]).append(' ').append(v[2]).append(" = ")
                        .append(v[0].equals("int[]") ? "new int[]" + v[3] : v[3]).append(";\n");
            }
            if (types.isEmpty()) continue;
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Files.createDirectories(rOut.resolve(rel).getParent());
            Files.writeString(rOut.resolve(rel), src.append("}\n"));
        }
    }

    static void writeTestConfig() throws IOException {
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.calnonor.app\n"
                + "android_merged_manifest=" + android.resolve("AndroidManifest.xml") + "\n");
    }

    static String stamp(List<Path> aars, String[] args) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path a : aars) md.update((a.getFileName() + ":" + Files.size(a) + "\n").getBytes(StandardCharsets.UTF_8));
        for (String a : args) md.update(a.getBytes(StandardCharsets.UTF_8));
        md.update(Files.readAllBytes(base.resolve("src/build/PrepareAndroid.java")));
        md.update(Files.readAllBytes(base.resolve("src/main/AndroidManifest.xml")));
        md.update(Files.readAllBytes(base.resolve("src/build/stable-ids.txt")));
        for (Path res : List.of(base.resolve("src/main/res"), base.resolve("src/main/assets"))) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update((res.relativize(p) + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void unzipClasses(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path p = out.resolve(e.getName()).normalize();
            if (!p.startsWith(out)) continue;
            Files.createDirectories(p.getParent());
            byte[] bytes = zin.readAllBytes();
            Files.write(p, e.getName().endsWith(".class") ? jetify(bytes) : bytes);
        }
    }

    // What Gradle's jetifier does for an AAR still built on the support library (refresh-layout-kernel,
    // refresh-header-radar and refresh-footer-ball 2.1.0): the support class names in the constant pool
    // become their AndroidX names.
    static final String[][] SUPPORT_TO_ANDROIDX = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    static byte[] jetify(byte[] c) throws IOException {
        if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                String s = in.readUTF();
                for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0], m[1]);
                out.writeUTF(s);
                continue;
            }
            int size = switch (tag) {
                case 7, 8, 16, 19, 20 -> 2;
                case 15 -> 3;
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
                case 5, 6 -> 8;
                default -> throw new IOException("constant pool tag " + tag);
            };
            out.write(in.readNBytes(size));
            if (tag == 5 || tag == 6) i++;
        }
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd).substring(0, Math.min(400, String.join(" ", cmd).length())));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
