/*
 * Stands in for the OpenSSL 1.0.0 libssl that com.ralrerix.usher.CppManager loads
 * (System.loadLibrary("ssl.so.1.0.0")) before the native core. Nothing calls into it, so the
 * library is empty: it only has to exist for the load to succeed.
 */
