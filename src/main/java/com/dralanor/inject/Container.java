/*
 * Holds providers keyed by TypeKey and answers lookups from its own registrations first, then from
 * child containers in the order they were added. Construction calls the subclass's bind, then
 * registers three defaults, then runs each module, so anything bind registers comes first in its
 * key's list. A lookup walks that list in registration order and returns the first entry that
 * every filter accepts; the get methods turn a missing provider into null. Separately, inject
 * hands an existing object to the InstanceBinding put for its exact class.
 */
package com.dralanor.inject;

import com.dralanor.b.context.annotation.Qualifier;
import com.dralanor.b.context.lazy.InstanceProvider;
import com.dralanor.b.context.template.MapSettings;
import com.dralanor.b.context.template.PreferenceStore;
import com.dralanor.b.context.token.TypeKey;
import com.dralanor.scratch.ScratchConfiguration;
import com.dralanor.scratch.core.json.JsonDocumentFactory;
import com.dralanor.scratch.core.json.JsonFactory;
import com.dralanor.scratch.core.model.Tagged;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Container {

    /**
     * Searched only when no local entry for a key passes the filters.
     */
    private List<Container> children = new ArrayList<Container>();
    private List<ContainerModule> initializers = new ArrayList<ContainerModule>();
    /**
     * Each list keeps registration order, and that order decides which entry resolveKey returns.
     */
    private Map<TypeKey, List<ProviderEntry>> registrations = new HashMap<TypeKey, List<ProviderEntry>>();
    /**
     * An entry is usable only if every filter here accepts it; with no filters, every entry is
     * accepted.
     */
    private List<RegistrationFilter> filters = new ArrayList<RegistrationFilter>();
    /**
     * Keyed by exact class, so a binding put for a superclass is not found for a subclass
     * instance.
     */
    private Map<Class, InstanceBinding> bindings = new HashMap<Class, InstanceBinding>();

    /**
     * bind runs inside this superclass constructor, before subclass field initializers, so it must
     * not depend on subclass fields.
     */
    protected Container() {
        bind();
        init();
    }

    /**
     * Appends rather than replaces: registering JsonFactory twice keeps both entries, and with no
     * filters the earlier one is returned.
     */
    private <T> void registerAll(List<? extends TypeKey> typeKeys, Provider<? extends T> provider, Qualifier scope) {
        List<ProviderEntry> l;
        for (TypeKey key : typeKeys) {
            l = registrations.get(key);

            if (l == null) {
                l = new ArrayList<ProviderEntry>();
                this.registrations.put(key, l);
            }

            l.add(new ProviderEntry(provider, scope));
        }
    }

    private void init() {
        registerDefaults();

        runModules();
    }

    private void runModules() {
        for (ContainerModule module : initializers) {
            module.configure(this);
        }
    }

    private void registerDefaults() {
        register(JsonFactory.class, ScratchConfiguration.getJsonFactory());
        register(Tagged.class, ScratchConfiguration.getDateFormatterFactory());
        // Unlike the two calls above, ScratchConfiguration.getButtonFactory() is called on each
        // get, not once here.
        register(JsonDocumentFactory.class, new Provider<JsonDocumentFactory>() {
            @Override
            public JsonDocumentFactory get() {
                return createDocumentFactory();
            }

            public JsonDocumentFactory createDocumentFactory() {
                return ScratchConfiguration.getButtonFactory();
            }
        });
    }

    /**
     * Returns the first local provider accepted by every filter, otherwise the first one found in a child container.
     */
    public <T> Provider<T> resolveKey(TypeKey<T> key, Qualifier qualifier) {
        List<ProviderEntry> l;

        ProviderEntry entry;

        // Example: with two entries and a filter rejecting the first, the second is returned; if
        // both are rejected, the children are tried.
        if (registrations.containsKey(key)) {
            l = registrations.get(key);
            boolean rejected;
            for (int i = 0; i < l.size(); i++) {
                rejected = false;
                entry = l.get(i);

                for (RegistrationFilter filter : this.filters) {
                    if (!filter.matches(this, entry, qualifier)) {
                        rejected = true;
                        break;
                    }
                }

                if (!rejected) {
                    return entry.getProvider();
                }
            }
        }

        // Depth-first: a child's own children are searched before the next child.
        Provider<T> provider;
        for (Container c : children) {
            provider = c.resolveKey(key, qualifier);
            if (provider != null) {
                return provider;
            }
        }
        
        return null;
    }

    public <T> Provider<T> getProvider(Class<T> clazz) {
        return getProvider(clazz, Qualifier.empty());
    }

    public <T> Provider<T> getProvider(Class<T> clazz, Qualifier qualifier) {
        return resolveKey(TypeKey.of(clazz), qualifier);
    }

    protected abstract void bind();

    protected <T> void register(TypeKey<T> typeKey, Provider<? extends T> provider, boolean isSingleton, Qualifier qualifier) {
        registerAll(Collections.singletonList(typeKey), provider, isSingleton, qualifier);
    }

    /**
     * The instance is wrapped directly, so it skips the attach and singleton handling of the
     * provider overloads.
     */
    public <T> void register(TypeKey<T> typeKey, T instance, Qualifier qualifier) {
        registerAll(Collections.singletonList(typeKey), new InstanceProvider<T>(instance), qualifier);
    }

    protected void addChild(Container container) {
        children.add(container);
    }

    protected <T> void putBinding(Class<T> clazz, InstanceBinding<T> binding) {
        bindings.put(clazz, binding);
    }

    /**
     * Defaults to a non-singleton registration under an empty qualifier.
     */
    public <T> void register(Class<T> clazz, Provider<? extends T> provider) {
        register(clazz, provider, false);
    }

    public <T> void register(Class<T> clazz, Provider<? extends T> provider, boolean isSingleton) {
        registerProvider(clazz, provider, isSingleton, Qualifier.empty());
    }

    public <T> void registerProvider(Class<T> clazz, Provider<? extends T> provider, boolean isSingleton, Qualifier qualifier) {
        register(clazz, provider, isSingleton, qualifier);
    }

    protected <T> void register(Class<T> clazz, Provider<? extends T> provider, boolean isSingleton, Qualifier qualifier) {
        register(TypeKey.of(clazz), provider, isSingleton, qualifier);
    }

    public <T> void register(Class<T> clazz, T instance) {
        register(clazz, instance, Qualifier.empty());
    }

    public <T> void register(Class<T> clazz, T instance, Qualifier qualifier) {
        register(TypeKey.of(clazz), instance, qualifier);
    }

    @SuppressWarnings("unchecked")
    public <T> void inject(T instance) {
        // Uses the exact runtime class; a binding must already have been put for it.
        InstanceBinding<T> binding = getBinding((Class<T>) instance.getClass());

        binding.apply(instance);
    }

    /**
     * Attaches container-aware providers to this container and wraps singletons before registering them.
     */
    protected <T> void registerAll(List<? extends TypeKey> typeKeys, Provider<? extends T> provider, boolean isSingleton, Qualifier qualifier) {
        Provider<? extends T> temp = provider;
        if (provider instanceof ContainerAwareProvider<?>) {
            ContainerAwareProvider<? extends T> awareProvider = (ContainerAwareProvider<? extends T>) provider;
            // Attached once to this container even when several keys share the provider.
            awareProvider.attach(this);
        }

        registerAll(typeKeys, isSingleton ? new InstanceProvider<T>(temp) : temp, qualifier);

    }

    public PreferenceStore getSettings() {
        Provider<PreferenceStore> provider = getProvider(PreferenceStore.class);
        // Falls back to settings over an empty map when nothing resolves.
        return provider != null ? provider.get() : new MapSettings(Collections.<String, String>emptyMap());
    }

    public <T> T get(TypeKey<T> typeKey, Qualifier qualifier) {
        Provider<T> provider = resolveKey(typeKey, qualifier);
        return provider == null ? null : provider.get();
    }

    public <T> T get(Class<T> clazz) {
        return get(clazz, Qualifier.empty());
    }

    public <T> T get(Class<T> clazz, Qualifier qualifier) {
        return get(TypeKey.of(clazz), qualifier);
    }

    public <T> InstanceBinding<T> getBinding(Class<T> clazz) {
        return bindings.get(clazz);
    }
}
