/*
 * Stands in for the OpenSSL 1.0.0 libcrypto that com.ralrerix.usher.CppManager loads
 * (System.loadLibrary("crypto.so.1.0.0")) before the native core. Nothing calls into it, and the
 * native core's stand-in (MobileSDK.c) does its crypto in Java, so the library is empty: it only
 * has to exist for the load to succeed.
 */
