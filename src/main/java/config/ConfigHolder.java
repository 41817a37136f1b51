package config;

/**
 * Read before each system delete request; nothing sets it.
 */
public class ConfigHolder {
    public static int state;
}
