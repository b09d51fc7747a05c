package com.elvovia.ad.internal.movie.partialcache;

/**
 * The MP4 atoms that the partial movie cache knows.
 */
public final class Mp4Atoms {
    public abstract static class Atom {
    }

    public static class FtypAtom extends Atom {
    }

    public static class MoovAtom extends Atom {
    }

    public static class MvhdAtom extends Atom {
    }

    public static class TrakAtom extends Atom {
    }

    public static class MdatAtom extends Atom {
    }

    public static class UdtaAtom extends Atom {
    }
}
