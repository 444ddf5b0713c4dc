/*
 * Stand-in for com.u.securekeys.SecureEnvironment, a library that no registry serves. getString
 * returns the setting of that name from securekeys.properties beside this file, or the system
 * property of the same name where one is set. It holds no other value and decodes nothing.
 */
package com.u.securekeys;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class SecureEnvironment {

    public static String getString(String key) {
        Properties settings = new Properties();
        try (InputStream in = SecureEnvironment.class.getResourceAsStream("securekeys.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty(key, settings.getProperty(key));
    }
}
