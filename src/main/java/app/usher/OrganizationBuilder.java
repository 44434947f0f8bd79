/*
 * Maps an org response and an org id to OrgSettings, and requires a non-null name and a non-null
 * login flag.
 */
package app.usher;

public class OrganizationBuilder implements DeviceInfoMapper {
   public OrgSettings buildOrganization(NotificationBase item, int orgId) {
      Integer id = orgId;
      // item must be an OrgBean, or this cast fails.
      String orgName = ((OrgBean) item).orgName;
      // A null orgName throws NullPointerException("Null orgName") before any other check runs.
      if (orgName != null) {
         Boolean requireLogin = ((OrgBean) item).orgRequiresLogin;
         String missing = "";
         if (id == null) {
            missing = "" + " orgId";
         }

         if (orgName == null) {
            missing = missing + " orgName";
         }

         // A null orgRequiresLogin leads to an IllegalStateException whose message is "Missing
         // required properties: requireLogin".
         if (requireLogin == null) {
            missing = missing + " requireLogin";
         }

         if (missing.isEmpty()) {
            return new OrgSettings(id, orgName, requireLogin);
         } else {
            throw new IllegalStateException("Missing required properties:" + missing);
         }
      } else {
         throw new NullPointerException("Null orgName");
      }
   }

   /**
    * The org entity BadgeSyncRepository caches for the server's basic information.
    */
   public BaseMarker3 toSnapshot(NotificationBase response, int orgId) {
      return buildOrganization(response, orgId);
   }
}
