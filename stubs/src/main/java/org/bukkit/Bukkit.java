// Bukkit API stand-in: the server.
package org.bukkit;

import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Bukkit {
	public static Bukkit server;
	final PluginManager plugins = new PluginManager();
	final ServicesManager services = new ServicesManager();

	public static PluginManager getPluginManager() { return server.plugins; }

	public ServicesManager getServicesManager() { return services; }

	public class PluginManager {
		public final Set<String> enabled = new HashSet<>();
		final List<Listener> listeners = new ArrayList<>();

		public boolean isPluginEnabled(String name) { return enabled.contains(name); }

		/**
		 * Ignores the plugin argument, which Bukkit checks is enabled.
		 */
		public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

		public void callEvent(Object event) throws Exception {
			for (var l : listeners) {
				for (var m : l.getClass().getMethods()) {
					// Runs handlers in reflection order, ignoring Bukkit's event priorities.
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
				}
			}
		}
	}

	public class ServicesManager {
		final Map<Class<?>, Object> services = new HashMap<>();

		public <T> void register(Class<T> service, T provider) { services.put(service, new RegisteredServiceProvider<>(provider)); }

		@SuppressWarnings("unchecked")
		public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return (RegisteredServiceProvider<T>) services.get(service); }
	}
}
