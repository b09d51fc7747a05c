/*
 * Checks that AtomClassSet holds exactly the six Mp4Atoms classes and matches by exact class, so
 * neither the Atom base class nor a subclass of a member is found in it.
 */
package com.elvovia.ad.internal.movie.partialcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AtomClassSetTest {

    @Test
    public void holdsTheSixAtomClassesAndNoSubclass() {
        AtomClassSet atoms = new AtomClassSet();
        assertEquals(6, atoms.size());
        assertTrue(atoms.contains(Mp4Atoms.FtypAtom.class));
        assertTrue(atoms.contains(Mp4Atoms.MoovAtom.class));
        assertTrue(atoms.contains(Mp4Atoms.MvhdAtom.class));
        assertTrue(atoms.contains(Mp4Atoms.TrakAtom.class));
        assertTrue(atoms.contains(Mp4Atoms.MdatAtom.class));
        assertTrue(atoms.contains(Mp4Atoms.UdtaAtom.class));
        assertFalse(atoms.contains(Mp4Atoms.Atom.class));
        // An anonymous subclass has its own Class object, so contains must not find it even though
        // it extends MoovAtom.
        assertFalse(atoms.contains(new Mp4Atoms.MoovAtom() { }.getClass()));
    }
}
