/*
 * A mutable HashSet of Mp4Atoms atom classes that starts out holding six atom types once
 * constructed.
 */
package com.elvovia.ad.internal.movie.partialcache;

import java.util.HashSet;

public final class AtomClassSet extends HashSet<Class<? extends Mp4Atoms.Atom>> {
    /**
     * Callers may still add or remove classes later; duplicate adds leave the set unchanged.
     */
    public AtomClassSet() {
        super();
        add(Mp4Atoms.FtypAtom.class);
        add(Mp4Atoms.MoovAtom.class);
        add(Mp4Atoms.MvhdAtom.class);
        add(Mp4Atoms.TrakAtom.class);
        add(Mp4Atoms.MdatAtom.class);
        add(Mp4Atoms.UdtaAtom.class);
    }
}
