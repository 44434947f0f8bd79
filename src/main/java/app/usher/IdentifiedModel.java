/*
 * Base model whose equality and hash depend only on the id passed to AbstractEntry; the other
 * constructor values play no part in either.
 */
package app.usher;

import java.util.List;

public abstract class IdentifiedModel extends AbstractEntry {

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof JsonModel) {
      final InboxEntity that = (InboxEntity) obj;
      return ((this.id == that.id));
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // XOR with 1000003 flips fixed bits of the id, so equal ids give equal hashes; for example, id
    // 5 gives 1000006.
    return id ^ 1000003;
  }

  public IdentifiedModel(int id, int orgId, long updatedAt, long requestedOn,
      String title, List<String> notice,
      String userBtn, String employerBtn,
      JsonModel.Config config) {
    super(id, orgId, updatedAt, requestedOn,
        title, notice, userBtn,
        employerBtn,
        config);
  }
}
