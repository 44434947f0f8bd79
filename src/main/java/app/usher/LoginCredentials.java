package app.usher;

import java.io.IOException;

/**
 * Passes username, computerGuid and password to DesktopPairingResponse in that order.
 */
public final class LoginCredentials extends DesktopPairingResponse {
  public LoginCredentials(String username, String computerGuid, String password) {
    super(username, computerGuid, password);
  }

  /**
   * Writes always emit username, computer_guid and password. Null fields still write their key.
   */
  public static final class LoginCredentialsAdapter extends f.h.e.c0<CredentialsModel> {
    public volatile f.h.e.c0<String> stringAdapter;
    public final f.h.e.k_2 gson;
    public String defaultUsername = null;
    public String defaultComputerGuid = null;
    public String defaultPassword = null;

    public LoginCredentialsAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    @Override
    public void a(f.h.e.h0.c_2 out, CredentialsModel value) throws IOException {
      if (value == null) {
        out.n();
        return;
      }
      out.j();
      out.b("username");
        if (((DesktopPairingResponse) value).username == null) {
          out.n();
        } else {
          // Reading the field once into a local means the null check and the call use the same
          // reference. Two racing threads may both look up the adapter.
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, ((DesktopPairingResponse) value).username);
        }
      out.b("computer_guid");
        if (((DesktopPairingResponse) value).computerGuid == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, ((DesktopPairingResponse) value).computerGuid);
        }
      out.b("password");
        if (((DesktopPairingResponse) value).password == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, ((DesktopPairingResponse) value).password);
        }
      out.l();
    }

    @Override
    public CredentialsModel a(f.h.e.h0.a in) throws IOException {
      if (in.peek() == f.h.e.h0.b.NULL) {
        in.v();
        return null;
      }
      in.i();
      // Missing keys keep these defaults, which are null unless set. A key that appears twice
      // keeps its last value.
      String defaultUsername = this.defaultUsername;
      String defaultComputerGuid = this.defaultComputerGuid;
      String defaultPassword = this.defaultPassword;
      while (in.o()) {
        String _name = in.u();
        // An explicit JSON null is skipped, so it leaves the default instead of setting null.
        if (in.peek() == f.h.e.h0.b.NULL) {
          in.v();
          continue;
        }
        switch (_name) {
          case "username": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultUsername = stringAdapter.a(in);
            continue;
          }
          case "computer_guid": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultComputerGuid = stringAdapter.a(in);
            continue;
          }
          case "password": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultPassword = stringAdapter.a(in);
            continue;
          }
          // Unrecognised keys take this branch, so extra fields do not stop parsing.
          default:
            in.A();
        }
      }
      in.m();
      // All three arguments are String, so their order must match the constructor's.
      return new LoginCredentials(defaultUsername, defaultComputerGuid, defaultPassword);
    }
  }
}
