/*
 * Replaces ARouter's ClassUtils lookup under Robolectric, so that the class names of one package
 * come from the JVM class path instead of dex files. Each resource URL for the package folder is
 * scanned. A jar contributes the .class entries that sit directly in that folder, and a directory
 * contributes the .class files it lists. Names from every URL are merged into one set, so a
 * duplicate is kept once.
 */
package cn.zalnolin.carstore;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stands where Android's dex lookup stands on a device: ARouter asks for the classes of its routes
 * package, and this lists them from the JVM class path (folders and jars).
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // A package such as a.b becomes the resource folder a/b, which is the name class loaders
        // look it up by.
        String folder = packageName.replace('.', '/');
        Enumeration<URL> places = ShadowClassUtils.class.getClassLoader().getResources(folder);
        while (places.hasMoreElements()) {
            URL place = places.nextElement();
            if (place.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) place.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        // Keeps only direct members. For folder a/b, the entry a/b/C.class passes,
                        // while a/b/c/D.class fails because another slash follows the prefix.
                        if (entry.startsWith(folder + "/") && entry.endsWith(".class")
                                && entry.indexOf('/', folder.length() + 1) < 0) {
                            // Drops the six characters of .class and turns the slashes back into
                            // dots, so a/b/C.class becomes a.b.C.
                            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
                        }
                    }
                }
            } else {
                // File URLs percent-encode characters such as spaces, so the path is decoded
                // before it is opened as a folder.
                File[] files = new File(URLDecoder.decode(place.getPath(), "UTF-8")).listFiles();
                // listFiles returns null when the path is not a readable directory. The empty
                // array then adds nothing.
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            }
        }
        return names;
    }
}
