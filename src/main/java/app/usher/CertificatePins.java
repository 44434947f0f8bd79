/*
 * Holds three public lists of lowercase hexadecimal strings, named as SHA-256 fingerprints, MD5
 * fingerprints and SHA-256 digests; nothing in this class reads or checks them.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CertificatePins {

    /**
     * Each list is wrapped in an ArrayList, so although the field is final, any caller can still
     * add or remove entries at runtime.
     */
    public static final List<String> sha256Fingerprints = new ArrayList<>(Arrays.asList(
            "f50dc1bca395ddffff2810bfaf89273aae7608576d1e6a1f52d6c0267a940a3d",
            "c7a97dc31f1a4648be859fcb5759635f03c5ca7cea06da07d5b9f297e616704",
            "b1392414d5d58dd84e55c3451ad862ae25462edb968f95e7e1c4b10a8ae1298c",
            "608b0675ce4a4c44aa52bd013158b35d410db1d1ed4248dd30501187e8c7a605"));

    public static final List<String> md5Fingerprints = new ArrayList<>(Arrays.asList(
             "2c695373ee7bf43d113cc66cff047328",
             "53b80cee2ef0163462bb050859022021",
             "3173c41c2176ea97811cbf7c2a2c2aa1",
             "f28cbb1fb77dea9fc6abf73b778b730f"
    ));

    /**
     * This list holds five entries, against four in each of the other two lists.
     */
    public static final List<String> sha256Digests = new ArrayList<>(Arrays.asList(
            "98dd6bfa22a65d82e287a63adf20938faebc67de4512ca4542f5c923b5405e23",
            "f3b10a84232f99213bc7603ebed48d864cd543456451184c5920772c821242f",
            "ea7f5d31ee8d13708478f95b84966a673aa47e8d45942eb0974ee719abfe7a32",
            "fe53af9062834c659a409def96375e66ff6df151a38819b71a04abf19602d2cd",
            "e035406ac839ea97034b5b9fedd991eb8ce82dc7824fd41179028d7c4070313c"
    ));

}
