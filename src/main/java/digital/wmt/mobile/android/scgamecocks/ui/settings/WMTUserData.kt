/*
 * Bundles three sign-in flags with an optional Firebase user and member info; name and email come
 * from that user, so both are null without one.
 */
package digital.wmt.mobile.android.scgamecocks.ui.settings

import com.google.firebase.auth.FirebaseUser
import com.dranotix.authenticationsdk.TMMemberInfo

data class WMTUserData(
    var signedInToTMMain: Boolean,
    var signedInToTmSchool: Boolean,
    var signedInToFirebase: Boolean,
    var user: FirebaseUser?,
    var memberInfo: TMMemberInfo? = null
) {

    fun getFullName(): String? = user?.displayName

    fun getEmail(): String? = user?.email
}
