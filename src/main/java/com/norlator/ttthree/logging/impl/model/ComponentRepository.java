/*
 * Registry of components keyed by id, kept in insertion order by a LinkedHashMap. Adding a new id
 * notifies every AddListener and, when the name is "MTC" or "SYSTEM", records that component for
 * getMtc or getSystem. Clearing empties the map, forgets both and tells listeners. Lookups by id
 * fall back to the MTC when the id is null or empty.
 */
package com.norlator.ttthree.logging.impl.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ComponentRepository
{
    /**
     * Callback for repository changes; both methods run synchronously on the thread that makes the
     * change.
     */
    static public interface AddListener
    {
        void componentAdded(String id, String name);

        void componentIdsCleared();
    }

    /**
     * Identity is the id alone: two components with the same id and different names are equal.
     */
    static public class Component
    {
        private final String id;
        private final String name;

        public Component(String id)
        {
            this(id, id);
        }

        public Component(String id, String name)
        {
            this.id = id;
            this.name = name;
        }

        public String getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        public String getDisplayName()
        {
            String displayName;
            // Example: id "c1" with name "ptc" gives "ptc (c1)"; id and name both "MTC" give
            // "MTC"; a null name gives the id.
            if (name == null)
                displayName = id;
            else if (id.equals(name))
                displayName = name;
            else
                displayName = name + " (" + id + ")";
            return displayName;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            // Hashes only the id, matching equals; a null id hashes to 31.
            result = prime * result + ((id == null) ? 0 : id.hashCode());
            return result;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            Component other = (Component) obj;
            if (id == null)
            {
                if (other.id != null)
                    return false;
            }
            else if (!id.equals(other.id))
                return false;
            return true;
        }

        public static final String MTC_NAME = "MTC";

        public static final String SYSTEM_NAME = "SYSTEM";

        @Override
        public String toString()
        {
            return getDisplayName();
        }
    }

    private Map<String, Component> knownComponents = new LinkedHashMap<String, Component>();

    private List<ComponentRepository.AddListener> addListeners = new ArrayList<ComponentRepository.AddListener>();

    private Component mtc;

    private Component system;

    public ComponentRepository()
    {
    }

    /**
     * Package-private; resets mtc and system along with the map so getMtc and getSystem do not
     * return a removed component.
     */
    void clearKnownComponentIds()
    {
        mtc = null;
        system = null;

        knownComponents.clear();

        for (AddListener listener : addListeners)
        {
            listener.componentIdsCleared();
        }
    }

    public void addKnownComponent(String id, String name)
    {
        // A repeated id is ignored: the first name stays and listeners are not told again.
        if (knownComponents.keySet().contains(id))
            return;
        Component component = new Component(id, name);
        knownComponents.put(id, component);
        // Listeners run before mtc or system is updated, so a listener calling getMtc inside
        // componentAdded still sees the previous value.
        for (AddListener listener : addListeners)
        {
            listener.componentAdded(id, name);
        }
        if (Component.MTC_NAME.equals(name))
        {
            mtc = component;
        }
        else if (Component.SYSTEM_NAME.equals(name))
        {
            this.system = component;
        }
    }

    public Component getMtc()
    {
        return mtc;
    }

    public Component getSystem()
    {
        return system;
    }

    public void addAddListener(AddListener listener)
    {
        addListeners.add(listener);
    }

    public void removeAddListener(AddListener listener)
    {
        addListeners.remove(listener);
    }

    public Collection<Component> getComponents()
    {
        // Read-only view backed by the map, so it reflects later additions and clears.
        return Collections.unmodifiableCollection(knownComponents.values());
    }

    public String getComponentNameById(String componentId)
    {
        Component component = getComponentById(componentId);
        return component != null ? component.getName() : null;
    }

    public String getComponentDisplayName(String componentId)
    {
        Component component = getComponentById(componentId);
        return component != null ? component.getDisplayName() : null;
    }

    public Component getComponentById(String componentId)
    {
        Component component = knownComponents.get(componentId);
        // An unknown id is replaced by the MTC only when it is null or empty; an unknown non-empty
        // id returns null.
        if (component == null && (componentId == null || componentId.length() == 0))
            component = mtc;
        return component;
    }

}
