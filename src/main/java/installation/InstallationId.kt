/*
 * Holds a Firebase installation id and its auth token as a value, where equality and the hash both
 * use the two nullable fields.
 */
package installation

/**
 * A Firebase installation id paired with its auth token.
 */
class InstallationId(
  val fid: String?,
  val authToken: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InstallationId) return false

    if (fid != other.fid) return false
    if (authToken != other.authToken) return false

    return true
  }

  override fun hashCode(): Int {
    // Nulls count as 0 and are combined with the multiplier 31; for example, both fields null
    // gives a hash of 0.
    var result = fid?.hashCode() ?: 0
    result = 31 * result + (authToken?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
  }
}
