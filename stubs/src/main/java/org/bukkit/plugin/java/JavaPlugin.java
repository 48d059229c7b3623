// Bukkit API stand-in; the server sets the data folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public Path dataFolder;
	FileConfiguration config;

	public void onEnable() {
	}

	public Bukkit getServer() { return Bukkit.server; }

	/**
	 * Null until reloadConfig; Bukkit loads the file on first call.
	 */
	public FileConfiguration getConfig() { return config; }

	public void saveDefaultConfig() {
		try {
			Files.createDirectories(dataFolder);
			Files.copy(getClass().getResourceAsStream("/config.yml"), dataFolder.resolve("config.yml"));
		} catch (IOException alreadySaved) {
		}
	}

	public void reloadConfig() {
		try {
			config = new FileConfiguration(new Yaml().load(Files.readString(dataFolder.resolve("config.yml"))));
		} catch (IOException e) {
		}
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public record FileConfiguration(Map<String, Object> values) {
		/**
		 * Casts, so a non-string value throws; Bukkit returns its text.
		 */
		public String getString(String path) { return (String) values.get(path); }
	}
}
