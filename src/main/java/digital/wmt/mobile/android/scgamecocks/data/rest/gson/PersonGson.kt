/*
 * One person from a roster response: name, number, physical details, photo and bio, plus lists of
 * profile fields, per-season numbers and profile fields, and sport categories.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import com.google.gson.annotations.SerializedName

class PersonGson {

    var bio: String? = null
    var first_name: String? = null
    var gender: String? = null
    var height: String? = null
    var id: Long? = null
    var last_name: String? = null
    var number: Int? = null
    var permalink: String? = null

    // having a variable named class might cause errors so setting name differently
    @SerializedName("class")
    var personClass: String? = null
    var photo: String? = null
    var position: String? = null
    var profile_fields: Array<ProfileFieldGson>? = null
    /**
     * These hold per-season values alongside the flat number and profile_fields fields.
     */
    var season_numbers: Array<SeasonNumberGson>? = null
    var season_profile_fields: Array<SeasonProfileGson>? = null
    var slug: String? = null
    var sport_categories: Array<SportCategoryGson>? = null
    var title: String? = null
    var type: String? = null
    var weight: String? = null
}
