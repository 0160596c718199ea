// Stand-in for the npth crash SDK's config helper (renamed to config.ConfigHelper, not served); it holds nothing.
package config;

public final class ConfigHelper {
}
