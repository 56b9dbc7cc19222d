/*
 * Provides two composable lambdas for the delete-account survey. The first is a header that shows
 * a headline-styled string, padded with theme spacing. The second is a reason list that keeps its
 * own items in remembered state and renders them through showSurvey. Its selection is
 * single-choice, and Next is enabled only once a chosen item either has no input or has non-blank
 * input text.
 */
package com.teldevo.feature.profile.settings.deleteaccount.survey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.CompositionLocals
import app.ui.layout.AnimatedItemScope
import app.ui.modifier.padding
import app.ui3.ClickableString
import app.ui3.ExtendedModifier

object SurveyComposables {

	val headerContent: @Composable AnimatedItemScope.() -> Unit = {
		ClickableString(
			text = ComposeResources2.getString(StringResourceIds.app_settings_delete_account_why_delete_header),
			modifier = ExtendedModifier
				.padding(horizontal = CompositionLocals.spacing.medium)
				.padding(top = CompositionLocals.spacing.large, bottom = CompositionLocals.spacing.medium),
			linkStyle = CompositionLocals.typography.headline
		)
	}

	// Sample survey with local selection state and no-op navigation
	val reasonListContent: @Composable () -> Unit = {
		var items by remember {
			// remember keeps this list across recompositions, and reassigning items through the
			// delegate triggers a redraw. For example, selecting item 4 while its value is empty
			// leaves Next disabled; typing "x" into it enables Next.
			mutableStateOf(listOf(
				SurveyScreenState.Item(
					id = "1",
					title = "I have safety or privacy concerns",
					input = null,
					isSelected = false
				),
				SurveyScreenState.Item(
					id = "2",
					title = "I don't agree with Roomvista's Terms of Service anymore",
					input = null,
					isSelected = false
				),
				SurveyScreenState.Item(
					id = "3",
					title = "I'm receiving too many emails",
					input = null,
					isSelected = false
				),
				SurveyScreenState.Item(
					id = "4",
					title = "Other",
					input = SurveyScreenState.Input(
						title = "Reason for deletion",
						value = ""
					),
					isSelected = false
				)
			))
		}

		showSurvey(
			state = SurveyScreenState(
				items = items,
				isNextEnabled = items.any { item -> item.isSelected && (item.input == null || item.input.value.isNotBlank()) }
			),
			onNextClicked = {},
			onBackClicked = {},
			onItemChanged = { its ->
				items = items.map { item ->
					if(item.id == its.id) {
						// The callback's copy is used so an edited input value is kept, but
						// selection is forced to true. A callback reporting isSelected = false
						// therefore still leaves that item selected.
						its.copy(isSelected = true)
					} else {
						// Every other item is deselected while keeping its own input, which makes
						// the choice exclusive.
						item.copy(isSelected = false)
					}
				}
			}
		)
	}
}
