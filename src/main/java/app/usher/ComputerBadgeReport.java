package app.usher;

import java.io.IOException;

/**
 * Report value built by the adapter below. All nine strings go straight to AccessResourceBean in
 * constructor-parameter order.
 */
public final class ComputerBadgeReport extends AccessResourceBean {
  public ComputerBadgeReport(String resourceName, String computerName, String computerMessage, String message, String errorInfo, String status, String appName, String badgeName, String orgName) {
    super(resourceName, computerName, computerMessage, message, errorInfo, status, appName, badgeName, orgName);
  }

  /**
   * Writes always emit all nine keys, in a fixed order, from resource_name to org_name. Reads
   * accept the keys in any order.
   */
  public static final class ComputerBadgeReportAdapter extends f.h.e.c0<GeofenceBase> {
    /**
     * One String adapter is looked up lazily and shared by all nine fields. It is volatile so a
     * lookup made on one thread is visible to others. Two threads racing may both look it up, and
     * the last assignment wins.
     */
    public volatile f.h.e.c0<String> stringAdapter;
    public final f.h.e.k_2 gson;
    /**
     * These public defaults are copied into locals at the start of every read. Changing them
     * affects only later reads, and an absent key yields the default, which is null unless set.
     */
    public String defaultResourceName = null;
    public String defaultComputerName = null;
    public String defaultComputerMessage = null;
    public String defaultMessage = null;
    public String defaultErrorInfo = null;
    public String defaultStatus = null;
    public String defaultAppName = null;
    public String defaultBadgeName = null;
    public String defaultOrgName = null;

    public ComputerBadgeReportAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    @Override
    public void a(f.h.e.h0.c_2 out, GeofenceBase value) throws IOException {
      if (value == null) {
        out.n();
        return;
      }
      out.j();
      out.b("resource_name");
      // The cast requires every written value to be an AccessResourceBean. Another subtype throws
      // ClassCastException after the object start and the first key have already been emitted.
      AccessResourceBean model = (AccessResourceBean) value;
        // A null field still writes its key, so the output always carries all nine names.
        if (model.resourceName == null) {
          out.n();
        } else {
          // Reading the field once into a local means the null check and the call use the same
          // reference.
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.resourceName);
        }
      out.b("computer_name");
        if (model.computerName == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.computerName);
        }
      out.b("computer_message");
        if (model.computerMessage == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.computerMessage);
        }
      out.b("message");
        if (model.message == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.message);
        }
      out.b("error_info");
        if (model.errorInfo == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.errorInfo);
        }
      out.b("status");
        if (model.status == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.status);
        }
      out.b("app_name");
        if (model.appName == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.appName);
        }
      out.b("badge_name");
        if (model.badgeName == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.badgeName);
        }
      out.b("org_name");
        if (model.orgName == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, model.orgName);
        }
      out.l();
    }

    @Override
    public GeofenceBase a(f.h.e.h0.a in) throws IOException {
      if (in.peek() == f.h.e.h0.b.NULL) {
        in.v();
        return null;
      }
      in.i();
      // Locals start from the defaults, so a missing key keeps its default. A key that appears
      // twice keeps its last value.
      String defaultResourceName = this.defaultResourceName;
      String defaultComputerName = this.defaultComputerName;
      String defaultComputerMessage = this.defaultComputerMessage;
      String defaultMessage = this.defaultMessage;
      String defaultErrorInfo = this.defaultErrorInfo;
      String defaultStatus = this.defaultStatus;
      String defaultAppName = this.defaultAppName;
      String defaultBadgeName = this.defaultBadgeName;
      String defaultOrgName = this.defaultOrgName;
      while (in.o()) {
        String _name = in.u();
        // An explicit JSON null is passed over before the switch, so it leaves the default in
        // place rather than setting the field to null.
        if (in.peek() == f.h.e.h0.b.NULL) {
          in.v();
          continue;
        }
        switch (_name) {
          case "resource_name": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultResourceName = stringAdapter.a(in);
            continue;
          }
          case "computer_name": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultComputerName = stringAdapter.a(in);
            continue;
          }
          case "computer_message": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultComputerMessage = stringAdapter.a(in);
            continue;
          }
          case "message": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultMessage = stringAdapter.a(in);
            continue;
          }
          case "error_info": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultErrorInfo = stringAdapter.a(in);
            continue;
          }
          case "status": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultStatus = stringAdapter.a(in);
            continue;
          }
          case "app_name": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultAppName = stringAdapter.a(in);
            continue;
          }
          case "badge_name": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultBadgeName = stringAdapter.a(in);
            continue;
          }
          case "org_name": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultOrgName = stringAdapter.a(in);
            continue;
          }
          // Unrecognised keys take this branch, so extra server fields do not stop parsing.
          default:
            in.A();
        }
      }
      in.m();
      // The argument order must match the constructor's. All nine are String, so a swap compiles
      // without error.
      return new ComputerBadgeReport(defaultResourceName, defaultComputerName, defaultComputerMessage, defaultMessage, defaultErrorInfo, defaultStatus, defaultAppName, defaultBadgeName, defaultOrgName);
    }
  }
}
