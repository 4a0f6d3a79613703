/*
 * Robolectric tests of the buyer's address screens, driven by clicks and typed text rather than by
 * calling view models. Each test creates a buyer through newBuyer, starts the app or the
 * add-address activity, and waits on looper-driven conditions with waitUntil. Results are checked
 * in two places: the texts on screen, and the records that backendGet returns for
 * v1/directions/all, read through saved and savedWith. openAddresses, addScreen and fillAndSave
 * reach and fill the form in the same order in every test. Location tests first set up
 * LocationManager and Geocoder shadows, and only then start the screen that reads them.
 */
package com.obrarex.shopy.addresses

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.obrarex.shopy.R
import com.obrarex.shopy.cart.BuyerTest
import com.obrarex.shopy.ui.view.PERMISSION_REQUEST
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class AddressesTest : BuyerTest() {

    /**
     * RecyclerView.childCount counts only the child views that are laid out, not the adapter's
     * items, so rows scrolled out of view are not in this list.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    /**
     * Matches by substring over every visible text in the row, and the first matching row wins.
     * first throws NoSuchElementException when no row matches, which fails the test at once
     * instead of timing out.
     */
    private fun row(list: RecyclerView, text: String): View = rows(list).first { texts(it).any { t -> t.contains(text) } }
    /**
     * Expects a JSON object with a "data" array, and treats each element as an object.
     */
    private fun saved(): List<JsonObject> = backendGet("v1/directions/all").getAsJsonArray("data").map { it.asJsonObject }
    /**
     * Compares address1 exactly and gives null when nothing matches, so the same helper waits for
     * a save (not null) and for a delete (null).
     */
    private fun savedWith(address1: String) = saved().firstOrNull { it.get("address1").asString == address1 }

    /** Profile tab, then "my addresses". */
    private fun openAddresses(activity: ShopyActivity): View {
        tab(activity, R.id.profileFragment)
        // The same id is used to wait for the screen and then to find the view in it, so the click
        // lands on the view that was just waited for.
        homeScreen(activity, R.id.tv_directions).findViewById<View>(R.id.tv_directions).performClick()
        return homeScreen(activity, R.id.rv_directions)
    }

    private fun addScreen(activity: ShopyActivity): View = homeScreen(activity, R.id.btConfirmShippingLocation)

    /**
     * The last name is always the same fixed value. The name can be passed empty, which the
     * validation test relies on.
     */
    private fun fillAndSave(screen: View, name: String, details: String, phone: String) {
        screen.findViewById<EditText>(R.id.et_name).setText(name)
        screen.findViewById<EditText>(R.id.et_last_name).setText("Prueba")
        screen.findViewById<EditText>(R.id.et_direction_details).setText(details)
        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        screen.findViewById<View>(R.id.btSaveDirection).performClick()
    }

    @Test
    fun addAnAddressByPlaceSearchThenMakeItTheDefaultEditAnotherAndDeleteIt() {
        // One address is saved before the app starts, so the list already has a row when it first
        // opens.
        newBuyer(); addAddress("Calle 1, casa 2")
        val activity = startApp()
        val list = openAddresses(activity)
        waitUntil("dirección guardada listada") { screenTexts(activity).contains("Calle 1, casa 2") }

        list.findViewById<View>(R.id.bt_add_direction_from_list).performClick()
        var screen = addScreen(activity)
        screen.findViewById<EditText>(R.id.et_direccion_entrega).setText("tamarindo")
        // Typing starts the place search. The row is clicked only once the results list has
        // children, because row would throw on an empty list.
        waitUntil("lugares encontrados") { screen.findViewById<RecyclerView>(R.id.rv_places).childCount > 0 }
        row(screen.findViewById(R.id.rv_places), "Playa Tamarindo").performClick()
        waitUntil("lugar elegido") { screen.findViewById<EditText>(R.id.et_direccion_entrega).text.toString() == "Playa Tamarindo" }
        screen.findViewById<View>(R.id.btConfirmShippingLocation).performClick()
        // Gives the confirm click time to fill the form; the province spinner is then expected to
        // be set from the chosen place.
        idle(300)
        assertEquals("Guanacaste", screen.findViewById<android.widget.Spinner>(R.id.spinner_provinces).selectedItem)
        fillAndSave(screen, "Sofía", "Casa azul frente al mar", "88112233")
        waitUntil("guardada en el respaldo") { savedWith("Playa Tamarindo") != null }
        val tamarindo = savedWith("Playa Tamarindo")!!
        assertEquals("Guanacaste", tamarindo.get("province").asString)
        // Eight digits are typed and the saved phone carries a +506 prefix, so the prefix is added
        // between the form and the saved record.
        assertEquals("+50688112233", tamarindo.get("phone").asString)
        assertEquals("Casa azul frente al mar", tamarindo.get("address2").asString)
        waitUntil("lista con la nueva") { homeNav(activity).currentDestination?.id == R.id.directionsFragment && screenTexts(activity).contains("Playa Tamarindo") }

        // Looked up again after the form closes, so that the rows come from the list now on
        // screen.
        var rv = homeScreen(activity, R.id.rv_directions).findViewById<RecyclerView>(R.id.rv_directions)
        row(rv, "Playa Tamarindo").findViewById<View>(R.id.rb_address).performClick()
        waitUntil("nueva por defecto") { savedWith("Playa Tamarindo")!!.get("default").asBoolean }
        // Choosing the new default clears the flag on the other record, so only one record is the
        // default.
        assertFalse(savedWith("Calle 1, casa 2")!!.get("default").asBoolean)

        row(rv, "Calle 1, casa 2").findViewById<View>(R.id.iv_edit).performClick()
        screen = addScreen(activity)
        // Waits until the form shows the saved record's details before overwriting them; typing
        // earlier could be replaced when the load arrives.
        waitUntil("datos cargados") { screen.findViewById<EditText>(R.id.et_direction_details).text.toString() == "Barrio Amón" }
        screen.findViewById<EditText>(R.id.et_direction_details).setText("Portón negro")
        screen.findViewById<View>(R.id.btSaveDirection).performClick()
        // The safe calls let the wait keep polling while the record or its address2 is missing,
        // instead of throwing.
        waitUntil("editada en el respaldo") { savedWith("Calle 1, casa 2")?.get("address2")?.asString == "Portón negro" }

        waitUntil("lista otra vez") { homeNav(activity).currentDestination?.id == R.id.directionsFragment && screenTexts(activity).contains("Calle 1, casa 2") }
        rv = homeScreen(activity, R.id.rv_directions).findViewById(R.id.rv_directions)
        row(rv, "Calle 1, casa 2").findViewById<View>(R.id.iv_delete).performClick()
        waitUntil("eliminada en el respaldo") { savedWith("Calle 1, casa 2") == null }
        waitUntil("eliminada de la lista") { !screenTexts(activity).contains("Calle 1, casa 2") }
    }

    @Test
    fun myLocationFillsTheNewAddressAndSavingRefusesAnEmptyRequiredField() {
        newBuyer()
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before the app starts, so the form can read the location without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 9.9981; longitude = -84.1198; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            simulateLocation(here)
        }
        // Every location lookup through the Geocoder obtained from get returns this one Address,
        // and its first address line is what the form shows as the current location.
        shadowOf(get<Geocoder>()).setFromLocation(listOf(Address(Locale("es", "CR")).apply {
            setAddressLine(0, "Avenida 4, Heredia centro"); latitude = here.latitude; longitude = here.longitude
            locality = "Heredia"; subAdminArea = "Heredia"; adminArea = "Heredia"; postalCode = "40101"; countryName = "Costa Rica"; countryCode = "CR"
        }))
        val activity = startApp()
        openAddresses(activity).findViewById<View>(R.id.mb_add_direction).performClick()
        val screen = addScreen(activity)
        waitUntil("mi ubicación ofrecida") { screen.findViewById<View>(R.id.btAddMyLocation).visibility == View.VISIBLE }
        assertEquals("Avenida 4, Heredia centro", screen.findViewById<TextView>(R.id.tvDireccionActualText).text.toString())
        screen.findViewById<View>(R.id.btAddMyLocation).performClick()
        screen.findViewById<View>(R.id.btConfirmShippingLocation).performClick()
        idle(300)

        // The name is empty. The field should show an error, and nothing should be saved.
        fillAndSave(screen, "", "Frente al parque", "88776655")
        // Leaves time for a save request to finish, so the null check that follows is meaningful.
        idle(500)
        assertTrue(screen.findViewById<EditText>(R.id.et_name).error?.isNotEmpty() == true)
        assertNull(savedWith("Avenida 4, Heredia centro"))

        fillAndSave(screen, "Sofía", "Frente al parque", "88776655")
        waitUntil("guardada en el respaldo") { savedWith("Avenida 4, Heredia centro") != null }
        // The city comes from the geocoded address, not from anything typed.
        assertEquals("Heredia", savedWith("Avenida 4, Heredia centro")!!.get("city").asString)
        waitUntil("de vuelta en la lista") { screenTexts(activity).contains("Avenida 4, Heredia centro") }
    }

    @Test
    fun theNoAddressPromptOpensTheAddScreenWhichReturnsToTheCaller() {
        newBuyer()
        val activity = startApp()
        homeScreen(activity, R.id.iv_giveaway).findViewById<View>(R.id.iv_giveaway).performClick()
        // With no saved address, tapping the giveaway image shows a dialog. The latest dialog is
        // polled because it appears only after the check runs.
        waitUntil("aviso sin dirección") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bt_addInfo)?.isShown == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_addInfo).performClick()
        idle()
        // nextStartedActivityForResult consumes the request, so it can be read only once. Its
        // intent is reused below to start the form and to deliver the result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(com.obrarex.shopy.ui.view.addresses.AddAddressActivity::class.java.name, request.intent.component?.className)

        // Turned once (recreated): still one form, which still returns its result.
        val add = org.robolectric.Robolectric.buildActivity(com.obrarex.shopy.ui.view.addresses.AddAddressActivity::class.java, request.intent).setup().recreate().get()
        idle()
        val screen = add.findViewById<android.view.ViewGroup>(android.R.id.content)
        // After one recreate the content view must hold exactly one child. Two children would mean
        // the form was added a second time.
        assertEquals(1, screen.childCount)
        screen.findViewById<EditText>(R.id.et_direccion_entrega).setText("escalante")
        waitUntil("lugares encontrados") { screen.findViewById<RecyclerView>(R.id.rv_places).childCount > 0 }
        row(screen.findViewById(R.id.rv_places), "Barrio Escalante").performClick()
        waitUntil("lugar elegido") { screen.findViewById<EditText>(R.id.et_direccion_entrega).text.toString() == "Calle 33, Barrio Escalante" }
        screen.findViewById<View>(R.id.btConfirmShippingLocation).performClick()
        idle(300)
        fillAndSave(screen, "Sofía", "Casa esquinera", "88112233")
        // The form finishes by itself after a successful save, and the result code is read from
        // its shadow.
        waitUntil("pantalla cerrada con resultado") { add.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals("San José", savedWith("Calle 33, Barrio Escalante")!!.get("province").asString)

        // Robolectric does not pass the result between activities, so it is handed to the caller
        // by hand. After that the caller should stay on the home feed.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        idle(300)
        assertEquals(R.id.homeFeedFragment, homeNav(activity).currentDestination?.id)
    }

    @Test
    fun aSuggestionThatMovedDownWhenTheSearchWidenedPicksThePlaceItShows() {
        newBuyer()
        val activity = startApp()
        openAddresses(activity).findViewById<View>(R.id.mb_add_direction).performClick()
        val screen = addScreen(activity)
        val field = screen.findViewById<EditText>(R.id.et_direccion_entrega)
        val places = screen.findViewById<RecyclerView>(R.id.rv_places)
        field.setText("parque central")
        // The narrow query gives one suggestion and the wider query gives three. The test name
        // says the wanted place moved down in between, so a pick made by the earlier position
        // would choose a different place.
        waitUntil("un lugar") { places.childCount == 1 }
        field.setText("parque")
        waitUntil("tres lugares") { places.childCount == 3 }
        row(places, "Parque Central de Alajuela").performClick()
        // Waits for any change from the typed text, then asserts the exact name, so a wrong pick
        // fails with the wrong name instead of a timeout.
        waitUntil("lugar elegido") { field.text.toString() != "parque" }
        assertEquals("Parque Central de Alajuela", field.text.toString())
    }

    @Test
    fun theLocationPermissionGrantedWhenAskedOffersMyLocation() {
        newBuyer()
        val app = RuntimeEnvironment.getApplication()
        // Only the network provider is enabled here, with no accuracy set.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 9.9981; longitude = -84.1198; time = System.currentTimeMillis() })
        }
        shadowOf(get<Geocoder>()).setFromLocation(listOf(Address(Locale("es", "CR")).apply {
            setAddressLine(0, "Avenida 4, Heredia centro"); latitude = 9.9981; longitude = -84.1198; adminArea = "Heredia"; countryCode = "CR"
        }))
        // Started with no intent and before any permission is granted, so the form starts without
        // location access.
        val add = org.robolectric.Robolectric.buildActivity(com.obrarex.shopy.ui.view.addresses.AddAddressActivity::class.java).setup().get()
        idle()
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).grantPermissions(*location)
        // Robolectric shows no permission dialog, so the grant is made in the shadow and the
        // callback is called by hand. PERMISSION_REQUEST must be the request code the activity
        // checks.
        add.onRequestPermissionsResult(PERMISSION_REQUEST, location, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED))
        waitUntil("mi ubicación ofrecida") { add.findViewById<View>(R.id.btAddMyLocation).visibility == View.VISIBLE }
        assertEquals("Avenida 4, Heredia centro", add.findViewById<TextView>(R.id.tvDireccionActualText).text.toString())
    }
}
