/*
 * Checks the generated data-binding mapper against the layouts it lists and against its own Java
 * source. The source file is read from disk by a relative path and scanned with a regex, so the
 * test must run from the module directory, and the regex must still match the source's layout. The
 * first test walks every layout tag; the second covers wrong, missing and unknown inputs.
 */
package com.task.money

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.luckycoco.earncash.gift.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingMapperTest {

    /**
     * Layouts are inflated with the app theme so that their themed attributes resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val mapper = DataBinderMapperImpl()
    private val tags = DataBinderMapperImpl.LayoutTagLookup.LAYOUT_IDS

    /** The class each case of the mapper builds, by layout name, as its source names it. */
    private val named = Regex("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{(?:\\s*//[^\\n]*)*\\s*return new (\\w+)\\(")
        .findAll(File("src/main/java/com/task/money/DataBinderMapperImpl.java").readText())
        .associate { it.groupValues[1] to it.groupValues[2] }

    @Test
    fun everyListedLayoutInflatesToTheBindingTheMapperNames() {
        // LAYOUT_ID_LOOKUP is private, so it is read by reflection; get(null) works because the
        // field is static.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        assertEquals(89, tags.size)
        assertEquals(89, lookup.size())
        // named comes from a regex over the mapper's source: each match is a tag comparison such
        // as "layout/x_0".equals(tag), then any // comment lines, then return new X(, and maps x
        // to X; its layout names must equal those in the tag table.
        assertEquals(tags.keys.map { it.removePrefix("layout/").removeSuffix("_0") }.toSet(), named.keys)
        // Each listed layout id maps to an index, and the indexes together are exactly 1 to 89.
        assertEquals((1..89).toSet(), tags.values.map { lookup.get(it) }.toSet())
        for ((tag, id) in tags) {
            val name = context.resources.getResourceEntryName(id)
            // A tag is "layout/" plus the resource entry name plus "_0", so a layout whose name
            // and tag disagree fails here.
            assertEquals("layout/${name}_0", tag)
            assertEquals(id, mapper.getLayoutId(tag))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), id, null, false)
            // The layout name is the failure message, so a mismatch shows which layout broke.
            assertEquals(name, named[name], binding.javaClass.simpleName)
        }
    }

    @Test
    fun wrongOrMissingTagsThrowAndUnknownInputGivesNullOrZero() {
        val view = View(context)
        // Both layouts get a tag that belongs to a third; the message names the expected layout
        // and echoes the tag received.
        for ((id, name) in listOf(R.layout.activity_bonus_test to "activity_bonus_test", R.layout.dialog_single_button to "dialog_single_button")) {
            view.tag = "layout/dialog_exit_0"
            val e = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, id) }
            assertEquals("The tag for $name is invalid. Received: layout/dialog_exit_0", e.message)
            // A non-string tag also throws, and a null tag gives a RuntimeException with its own
            // message.
            view.tag = 42
            assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, id) }
            view.tag = null
            assertEquals("view must have a tag",
                assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, id) }.message)
            // The array form also throws for these layouts when the view has no tag.
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, arrayOf(view), id) }
        }
        view.tag = "layout/dialog_exit_0"
        // For dialog_exit, the array form returns null even though the tag matches.
        assertNull(mapper.getDataBinder(null, arrayOf(view), R.layout.dialog_exit))
        // An id the mapper does not know gives null, whether or not the view has a tag.
        assertNull(mapper.getDataBinder(null, view, 0x7f0fffff))
        view.tag = null
        assertNull(mapper.getDataBinder(null, view, 0x7f0fffff))
        // Unknown and null tags give 0 instead of throwing.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals(0, mapper.getLayoutId(null))
        // Binding ids 0 to 6 map to these variable names in order; 7 is past the end and gives
        // null.
        assertEquals(listOf("_all", "adapter", "bean", "dialog", "item", "owner", "viewModel", null),
            (0..7).map { mapper.convertBrIdToString(it) })
    }
}
