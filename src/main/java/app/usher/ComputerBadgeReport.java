/*
 * Carries a report of nine string values about a resource, computer and badge, and converts it to
 * and from JSON through a Gson TypeAdapter. write emits the nine values under fixed snake_case
 * names in a fixed order; read accepts them in any order, ignores unknown names and builds a new
 * ComputerBadgeReport. The adapter shares one lazily fetched String adapter across every field and
 * both directions.
 */
package app.usher;

import java.io.IOException;

public final class ComputerBadgeReport extends AccessResourceData {
  /**
   * Arguments are forwarded unchanged and in the same order to AccessResourceData.
   */
  public ComputerBadgeReport(String resourceName, String computerName, String computerMessage, String message, String errorInfo, String status, String appName, String badgeName, String orgName) {
    super(resourceName, computerName, computerMessage, message, errorInfo, status, appName, badgeName, orgName);
  }

  /**
   * Declared for GeofenceBase, yet write reads fields through AccessResourceBean and read always
   * returns a ComputerBadgeReport.
   */
  public static final class ComputerBadgeReportAdapter extends com.google.gson.TypeAdapter<GeofenceBase> {
    /**
     * Fetched from gson the first time a non-null string is written or read and reused afterwards;
     * volatile so a value stored by one thread is seen by others.
     */
    public volatile com.google.gson.TypeAdapter<String> stringAdapter;
    public final com.google.gson.Gson gson;
    /**
     * Starting values for read: a field absent from the JSON, or present with an explicit null,
     * ends up with the matching default, null unless changed.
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

    public ComputerBadgeReportAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, GeofenceBase value) throws IOException {
      // A null report becomes a JSON null rather than an empty object.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Each name is written before its value; a null value becomes nullValue, so whether the pair
      // appears depends on the writer's serializeNulls setting.
      out.name("resource_name");
      AccessResourceBean model = (AccessResourceBean) value;
        if (model.resourceName == null) {
          out.nullValue();
        } else {
          // Local copy so the null check and the write use the same reference even if another
          // thread stores into the field meanwhile.
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.resourceName);
        }
      // The remaining eight fields follow the same pattern; the order of these blocks fixes the
      // key order in the output.
      out.name("computer_name");
        if (model.computerName == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.computerName);
        }
      out.name("computer_message");
        if (model.computerMessage == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.computerMessage);
        }
      out.name("message");
        if (model.message == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.message);
        }
      out.name("error_info");
        if (model.errorInfo == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.errorInfo);
        }
      out.name("status");
        if (model.status == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.status);
        }
      out.name("app_name");
        if (model.appName == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.appName);
        }
      out.name("badge_name");
        if (model.badgeName == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.badgeName);
        }
      out.name("org_name");
        if (model.orgName == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, model.orgName);
        }
      // With nulls serialized, a report with only status set to "ok" yields all nine keys, eight
      // of them null.
      out.endObject();
    }

    @Override
    public GeofenceBase read(com.google.gson.stream.JsonReader in) throws IOException {
      // A top-level JSON null is consumed and returns null instead of a report.
      if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Defaults are copied to locals so parsing never changes the adapter's own fields and each
      // call starts from the same values.
      String defaultResourceName = this.defaultResourceName;
      String defaultComputerName = this.defaultComputerName;
      String defaultComputerMessage = this.defaultComputerMessage;
      String defaultMessage = this.defaultMessage;
      String defaultErrorInfo = this.defaultErrorInfo;
      String defaultStatus = this.defaultStatus;
      String defaultAppName = this.defaultAppName;
      String defaultBadgeName = this.defaultBadgeName;
      String defaultOrgName = this.defaultOrgName;
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit null is consumed and skipped, so the field keeps its default rather than
        // being assigned null; with null defaults both end the same.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // If a name appears twice the later value wins, as each case simply reassigns its local.
        switch (_name) {
          // Each case continues the while loop directly, so the default branch is the only path
          // that reaches the end of the switch.
          case "resource_name": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultResourceName = stringAdapter.read(in);
            continue;
          }
          case "computer_name": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultComputerName = stringAdapter.read(in);
            continue;
          }
          case "computer_message": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultComputerMessage = stringAdapter.read(in);
            continue;
          }
          case "message": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultMessage = stringAdapter.read(in);
            continue;
          }
          case "error_info": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultErrorInfo = stringAdapter.read(in);
            continue;
          }
          case "status": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultStatus = stringAdapter.read(in);
            continue;
          }
          case "app_name": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultAppName = stringAdapter.read(in);
            continue;
          }
          case "badge_name": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultBadgeName = stringAdapter.read(in);
            continue;
          }
          case "org_name": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultOrgName = stringAdapter.read(in);
            continue;
          }
          default:
            // Unknown names have their whole value skipped, nested objects or arrays included, so
            // {"status":"ok","extra":[1,2]} still yields status ok with the rest at their
            // defaults.
            in.skipValue();
        }
      }
      // Called once hasNext reports no more members, closing the object opened at the start.
      in.endObject();
      // Arguments go in constructor order; as all nine are strings, swapping two here would
      // silently swap those fields.
      return new ComputerBadgeReport(defaultResourceName, defaultComputerName, defaultComputerMessage, defaultMessage, defaultErrorInfo, defaultStatus, defaultAppName, defaultBadgeName, defaultOrgName);
    }
  }
}
