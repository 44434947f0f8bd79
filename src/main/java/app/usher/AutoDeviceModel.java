package app.usher;

import java.util.List;

public final class AutoDeviceModel extends DeviceModel {
   public AutoDeviceModel(BadgeStatus deviceEntity, List<CacheStatus> deviceBadgeModelList) {
      super(deviceEntity, deviceBadgeModelList);
   }

   /**
    * Gson adapter for a device with its badge list, under the keys "deviceEntity" and
    * "deviceBadgeModelList".
    */
   public static final class AutoDeviceModelAdapter extends f.h.e.c0 {
      public BadgeStatus deviceModel;
      public List<CacheStatus> badgeModels;
      public volatile f.h.e.c0<BadgeStatus> deviceEntityAdapter;
      public volatile f.h.e.c0<List<CacheStatus>> badgeModelListAdapter;
      public final f.h.e.k_2 gson;

      @Override
      public void a(f.h.e.h0.c_2 out, Object obj) {
         AbstractRule rule = (AbstractRule) obj;

         if (rule == null) {
            out.n();
         } else {
            out.j();
            out.b("deviceEntity");
            // A null field is written as an explicit JSON null, even though the DeviceModel
            // constructor never allows null fields.
            DeviceModel model = (DeviceModel) rule;
            if (model.deviceEntity == null) {
               out.n();
            } else {
               f.h.e.c0 adapter = this.deviceEntityAdapter;

               if (adapter == null) {
                  adapter = this.gson.a(BadgeStatus.class);
                  this.deviceEntityAdapter = adapter;
               }

               adapter.a(out, model.deviceEntity);
            }
            out.b("deviceBadgeModelList");
            if (model.deviceBadgeModelList == null) {
               out.n();
            } else {
               f.h.e.c0 adapter = this.badgeModelListAdapter;

               if (adapter == null) {
                  adapter = this.gson.a(f.h.e.g0.a.a(List.class, CacheStatus.class));
                  this.badgeModelListAdapter = adapter;
               }

               adapter.a(out, model.deviceBadgeModelList);
            }
            out.l();
         }
      }

      @Override
      public Object a(f.h.e.h0.a in) {
         AutoDeviceModel result;

         if (in.peek() == f.h.e.h0.b.NULL) {
            in.v();
            result = null;
         } else {
            in.i();
            BadgeStatus deviceEntity = this.deviceModel;
            List deviceBadgeModelList = this.badgeModels;

            while (in.o()) {
               String fieldName = in.u();
               // A JSON null value is skipped and the field stays at its null default.
               if (in.peek() == f.h.e.h0.b.NULL) {
                  in.v();
               } else {
                  int index;
                  // Each case constant is the hash of the literal compared inside it. The equals
                  // check rules out hash collisions.
                  switch(fieldName.hashCode()) {
                     case -1334356519:
                        if (fieldName.equals("deviceEntity")) {
                           index = 0;
                        } else {
                           index = -1;
                        }
                        break;
                     case -467637510:
                        if (fieldName.equals("deviceBadgeModelList")) {
                           index = 1;
                        } else {
                           index = -1;
                        }
                        break;
                     default:
                        index = -1;
                  }
                  f.h.e.c0 adapter;
                  switch(index) {
                     case 0:
                        adapter = this.deviceEntityAdapter;
                        if (adapter == null) {
                           adapter = this.gson.a(BadgeStatus.class);
                           this.deviceEntityAdapter = adapter;
                        }

                        deviceEntity = (BadgeStatus) adapter.a(in);
                        break;
                     case 1:
                        adapter = this.badgeModelListAdapter;
                        if (adapter == null) {
                           adapter = this.gson.a(f.h.e.g0.a.a(List.class, CacheStatus.class));
                           this.badgeModelListAdapter = adapter;
                        }

                        deviceBadgeModelList = (List) adapter.a(in);
                        break;
                     default:
                        // Unrecognized field names are passed over rather than rejected.
                        in.A();
                  }
               }
            }

            in.m();
            // If either key is missing or null, both values stay null and the DeviceModel
            // constructor throws NullPointerException. Both keys are therefore required in the
            // input.
            result = new AutoDeviceModel(deviceEntity, deviceBadgeModelList);
         }

         return result;
      }


      public AutoDeviceModelAdapter(f.h.e.k_2 gson) {
         this.deviceModel = null;
         this.badgeModels = null;
         this.gson = gson;
      }
   }
}
