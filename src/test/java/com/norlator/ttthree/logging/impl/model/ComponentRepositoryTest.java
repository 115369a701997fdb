/*
 * Checks that ComponentRepository keeps the first name given for an id, notifies listeners once
 * per new id, and builds display names. It also checks that the repository finds the MTC and
 * system components and resolves empty or null ids to the MTC.
 */
package com.norlator.ttthree.logging.impl.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ComponentRepositoryTest {

    @Test
    public void keepsTheFirstNameAndFindsTheMtcAndSystem() {
        final List<String> added = new ArrayList<String>();
        ComponentRepository repository = new ComponentRepository();
        repository.addAddListener(new ComponentRepository.AddListener() {
            @Override
            public void componentAdded(String id, String name) {
                added.add(id + "=" + name);
            }

            @Override
            public void componentIdsCleared() {
            }
        });
        repository.addKnownComponent("1", "MTC");
        repository.addKnownComponent("0", "SYSTEM");
        repository.addKnownComponent("3", "ping");
        // A second name for id "3" is ignored: the listener is not called, and "ping" stays.
        repository.addKnownComponent("3", "pong");
        repository.addKnownComponent("4", "4");

        assertEquals("[1=MTC, 0=SYSTEM, 3=ping, 4=4]", added.toString());
        assertEquals("ping", repository.getComponentNameById("3"));
        // A display name is "name (id)", or just the id when the name equals it, as with "4".
        assertEquals("ping (3)", repository.getComponentDisplayName("3"));
        assertEquals("4", repository.getComponentDisplayName("4"));
        assertEquals("1", repository.getMtc().getId());
        assertEquals("0", repository.getSystem().getId());
        // Both an empty and a null id resolve to the MTC object itself.
        assertSame(repository.getMtc(), repository.getComponentById(""));
        assertSame(repository.getMtc(), repository.getComponentById(null));
        assertNull(repository.getComponentById("9"));
        assertEquals(4, repository.getComponents().size());
    }
}
