/*
 * Final concrete subclass that passes three strings, an int and three flags unchanged to
 * ServerModelImpl.
 */
package app.usher;

public final class ServerConfig4 extends app.usher.core.ServerModelImpl {

    public ServerConfig4(String text, String secondText, String thirdText, int number, boolean flag,
            boolean secondFlag, boolean thirdFlag) {
        super(text, secondText, thirdText, number, flag, secondFlag, thirdFlag);
    }
}
