package app.music.repository

import android.content.Context
import java.util.Locale
import music.api.AppleMusicApi
import app.music.MusicRepository
import music.mapper.toSongItem
import music.model.GenreItem2
import model.SongItem

class AppleMusicRepository(
    val contentApi: AppleMusicApi,
    context: Context,
) : MusicRepository {

    /**
     * Set once at construction. A later change of the default locale does not update it.
     */
    val countryCode: String

    init {
        val userCountry = Locale.getDefault().country
        // Lowercased to match supportedCountries. A country that is not listed falls back to "us".
        countryCode =
            if (supportedCountries.contains(userCountry.lowercase(Locale.getDefault())))
                userCountry.lowercase(Locale.getDefault())
            else
                "us"

    }

    suspend fun searchSongs(query: String, page: Int): List<SongItem> {
        // Spaces become '+'. Other characters are passed unchanged.
        val q = query.replace(" ", "+")
        val result = contentApi.searchSongs(
            countryCode,
            25,
            "songs",
            q,
            (page) * 25
        )

        // Any missing level of the response yields an empty list, and songs that toSongItem maps
        // to null are dropped.
        return result.body()?.results?.songs?.data?.mapNotNull { it.toSongItem() } ?: emptyList()
    }

    suspend fun fetchGenres(): List<GenreItem2> {

        val response =
            contentApi.getGenres(countryCode, 25, 0)

        return response.body()?.data?.mapNotNull { data ->
            if (data?.id != null && data.attributes?.name != null)
                GenreItem2(
                    true,
                    data.id,
                    "",
                    "",
                    data.attributes.name
                )
            else null
        } ?: emptyList()
    }

    suspend fun fetchSongsForGenre(genreId: String, page: Int): List<SongItem> {
        val result = contentApi.getChartSongs(
            countryCode,
            25,
            "songs",
            genreId,
            (page) * 25
        )

        // Only the first songs chart in the response is used.
        return result.body()?.results?.songs?.firstOrNull()?.data?.mapNotNull { it.toSongItem() }
            ?: emptyList()
    }


    companion object {
        /**
         * Lowercase two-letter country codes, compared against the lowercased locale country.
         */
        val supportedCountries = listOf(
            "dz",
            "ao",
            "ai",
            "ag",
            "ar",
            "am",
            "au",
            "at",
            "az",  // Algeria, Angola, Anguilla, Antigua and Barbuda, Argentina, Armenia, Australia, Austria, Azerbaijan
            "bs",
            "bh",
            "bb",
            "by",
            "be",
            "bz",
            "bj",
            "bm",
            "bt",  // Bahamas, Bahrain, Barbados, Belarus, Belgium, Belize, Benin, Bermuda, Bhutan
            "bo",
            "ba",
            "bw",
            "br",
            "vg",
            "bg",
            "kh",  // Bolivia, Bosnia and Herzegovina, Botswana, Brazil, British Virgin Islands, Bulgaria, Cambodia
            "cm",
            "ca",
            "cv",
            "ky",
            "td",
            "cl",
            "cn",  // Cameroon, Canada, Cape Verde, Cayman Islands, Chad, Chile, China
            "co",
            "cr",
            "hr",
            "cy",
            "cz",
            "ci",
            "cd",  // Colombia, Costa Rica, Croatia, Cyprus, Czech Republic, CÃ´te d'Ivoire, Democratic Republic of Congo
            "dk",
            "dm",
            "do",  // Denmark, Dominica, Dominican Republic
            "ec",
            "eg",
            "sv",
            "ee",
            "sz",  // Ecuador, Egypt, El Salvador, Estonia, Eswatini
            "fj",
            "fi",
            "fr",  // Fiji, Finland, France
            "ga",
            "gm",
            "ge",
            "de",
            "gh",
            "gr",
            "gd",  // Gabon, Gambia, Georgia, Germany, Ghana, Greece, Grenada
            "gt",
            "gw",
            "gy",  // Guatemala, Guinea-Bissau, Guyana
            "hn",
            "hk",
            "hu",  // Honduras, Hong Kong, Hungary
            "is",
            "in",
            "id",
            "iq",  // Iceland, India, Indonesia, Iraq
            "ie",
            "il",
            "it",  // Ireland, Israel, Italy
            "jm",
            "jp",
            "jo",  // Jamaica, Japan, Jordan
            "kz",
            "ke",
            "kr",  // Kazakhstan, Kenya, Korea, Republic of
            "xk",
            "kw",
            "kg",  // Kosovo, Kuwait, Kyrgyzstan
            "la",
            "lv",
            "lb",
            "lr",
            "ly",
            "lt",
            "lu",  // Laos, Latvia, Lebanon, Liberia, Libya, Lithuania, Luxembourg
            "mo",
            "mg",
            "mw",
            "my",
            "mv",  // Macao, Madagascar, Malawi, Malaysia, Maldives
            "ml",
            "mt",
            "mr",
            "mu",
            "mx",
            "fm",
            "md",  // Mali, Malta, Mauritania, Mauritius, Mexico, Micronesia, Republic of, Moldova, Republic of
            "mn",
            "me",
            "ms",
            "ma",
            "mz",
            "mm",  // Mongolia, Montenegro, Montserrat, Morocco, Mozambique, Myanmar (Burma)
            "na",
            "np",
            "nl",
            "nz",  // Namibia, Nepal, Netherlands, New Zealand
            "ni",
            "ne",
            "ng",
            "mk",  // Nicaragua, Niger, Nigeria, North Macedonia
            "no",  // Norway
            "om",
            "pa",
            "pg",
            "py",
            "pe",
            "ph",
            "pl",
            "pt",  // Oman, Panama, Papua New Guinea, Paraguay, Peru, Philippines, Poland, Portugal
            "qa",
            "cg",
            "ro",
            "ru",
            "rw",  // Qatar, Republic of the Congo, Romania, Russian Federation, RwandaA
            "sa",
            "sn",
            "rs",
            "sc",
            "sl",
            "sg",
            "sk",
            "si",
            "sb",  // Saudi Arabia, Senegal, Serbia, Seychelles, Sierra Leone, Singapore, Slovakia, Slovenia, Solomon Islands
            "za",
            "es",
            "lk",  // South Africa, Spain, Sri Lanka
            "kn",
            "lc",
            "vc",
            "sr",
            "se",
            "ch",  // Saint Kitts and Nevis, Saint Lucia, Saint Vincent and the Grenadines, Suriname, Sweden, Switzerland
            "tw",
            "tj",
            "tz",
            "th",
            "to",
            "tt",
            "tn",
            "tr",
            "tm",  // Taiwan, Tajikistan, Tanzania, Thailand, Tonga, Trinidad and Tobago, Tunisia, Turkey, Turkmenistan
            "tc",
            "ae",
            "ug",
            "ua",  // Turks and Caicos Islands, UAE, Uganda, Ukraine
            "gb",  // United Kingdom (UK)
            "us",  // United States (USA)
            "uy",
            "uz",
            "vu",
            "ve",
            "vn",  // Uruguay, Uzbekistan, Vanuatu, Venezuela, Vietnam
            "ye",
            "zm",
            "zw"
        )
    }


}
