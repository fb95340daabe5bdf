/*
 * Builds a flat roster entry from a PersonGson response, taking each value from a season-specific
 * profile entry, a list of labelled profile fields or the person's top-level fields, in a fixed
 * priority. fromGson does all of this merging once, so a RosterPerson holds settled values that
 * fullName and isEqual then read.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.PersonGson

data class RosterPerson(
    val id: Long? = null,
    val type: String? = null,
    val title: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val photo: String? = null,
    val position: String? = null,
    val gender: String? = null,
    val permalink: String? = null,
    val bio: String? = null,
    val number: Int? = null,
    val jerseyNumber: String? = null,
    val height: String? = null,
    val weight: String? = null,
    val hometown: String? = null,
    val highSchool: String? = null,
    val year: String? = null,
    val batting: String? = null,
    val bt: String? = null,
    val hr: String? = null,
    val rbi: String? = null,
    val runs: String? = null,
    val personClass: String? = null
) {
    /**
     * A non-null title is used trimmed, even if it trims to empty; otherwise the trimmed first and
     * last names are joined, so no title, firstName " Ann" and no lastName give "Ann".
     */
    val fullName: String
        get() = title?.trim()
            ?: "${firstName?.trim().orEmpty()} ${lastName?.trim().orEmpty()}".trim()

    companion object {
        fun fromGson(
            gson: PersonGson,
            seasonId: Long? = null
        ): RosterPerson {
            val profileField = gson.profile_fields

            // With a seasonId, only the entry for that season is used, and there is none if no
            // entry matches; without a seasonId, the first entry is taken whatever its season.
            val profileFieldsBySeason = if (seasonId != null)
                gson.season_profile_fields?.firstOrNull { it.season_id == seasonId }
            else
                gson.season_profile_fields?.firstOrNull()

            // Labelled fields are matched by exact label text and only act as fallbacks behind the
            // season entry.
            val yearFromFields = profileField?.firstOrNull { it.label == "Year" }?.value

            var heightFromFields = profileField?.firstOrNull { it.label == "Height" }?.value

            var weightFromFields = profileField?.firstOrNull { it.label == "Weight" }?.value

            var batFromFields = profileField?.firstOrNull { it.label == "B/T" }?.value

            // This is never null; it is an empty string when neither source has text.
            val position = gson.position?.trim().orEmpty()
                .ifEmpty { profileFieldsBySeason?.position?.trim().orEmpty() }

            // Empty strings count as missing, so the top-level photo fills in for a blank season
            // photo, and null is stored when both are empty.
            val photo = profileFieldsBySeason?.photo.orEmpty().ifEmpty { gson.photo.orEmpty() }
                .ifEmpty { null }

            // A matching season entry wins even when its number is null
            val seasonNumber = gson.season_numbers?.firstOrNull { it.season_id == (seasonId ?: -1L) }
            // Without a seasonId, the lookup compares against -1, so the top-level number is used
            // unless an entry carries that id.
            val number = if (seasonNumber != null) seasonNumber.number else gson.number

            val height = gson.height

            val heightFromField = profileFieldsBySeason?.height
            // "-" counts as missing. The season height wins; otherwise a present labelled Height
            // is kept and gson.height is the last resort, so a season "-" with a labelled "6-2"
            // gives "6-2".
            if (heightFromField != null && heightFromField != "-") {
                heightFromFields = heightFromField
            } else if (heightFromFields == null || heightFromFields == "-") {
                heightFromFields = height
            }

            val weight = gson.weight
            val weightFromField = profileFieldsBySeason?.weight
            // The same precedence as height applies: season weight, then the labelled Weight, then
            // gson.weight.
            if (weightFromField != null && weightFromField != "-") {
                weightFromFields = weightFromField
            } else if (weightFromFields == null || weightFromFields == "-") {
                weightFromFields = weight
            }

            // Year and B/T fall back to labelled fields; jersey number, hometown, high school,
            // batting and stats come only from the season entry and are null without one.
            return RosterPerson(
                id = gson.id,
                type = gson.type,
                title = gson.title,
                firstName = gson.first_name,
                lastName = gson.last_name,
                photo = photo,
                position = position,
                gender = gson.gender,
                permalink = gson.permalink,
                bio = gson.bio,
                number = number,
                jerseyNumber = profileFieldsBySeason?.jersey_number,
                height = heightFromFields,
                weight = weightFromFields,
                hometown = profileFieldsBySeason?.hometown,
                highSchool = profileFieldsBySeason?.high_school,
                year = profileFieldsBySeason?.year ?: yearFromFields,
                batting = profileFieldsBySeason?.batting,
                bt = profileFieldsBySeason?.bt ?: batFromFields,
                hr = profileFieldsBySeason?.hr,
                rbi = profileFieldsBySeason?.rbi,
                runs = profileFieldsBySeason?.runs,
                personClass = gson.personClass
            )
        }
    }

    /**
     * Compares every field, so two entries that differ only in number do not count as equal here.
     */
    fun isEqual(other: RosterPerson?): Boolean {
        // A null argument is never equal; otherwise every constructor property must match with ==.
        if (other == null) return false
        return id == other.id && type == other.type && title == other.title &&
                firstName == other.firstName && lastName == other.lastName &&
                photo == other.photo && position == other.position &&
                gender == other.gender && permalink == other.permalink &&
                bio == other.bio && number == other.number && jerseyNumber == other.jerseyNumber &&
                height == other.height && weight == other.weight &&
                hometown == other.hometown && highSchool == other.highSchool &&
                year == other.year && batting == other.batting &&
                bt == other.bt && hr == other.hr && rbi == other.rbi &&
                runs == other.runs && personClass == other.personClass
    }
}
