/*
 * Forwards each call to the matching ChatWidgetsKt widget composable: the payload string, plus the
 * click callback for FollowupChips, then currentComposer and 0 as the changed flags, so no
 * argument is reported to the Java widget as already stable or unchanged.
 */
package com.dordalio.app.ui.chat.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Kotlin names for the widgets written in Java (ChatWidgetsKt.java), as MarkdownText calls them.

@Composable
fun FollowupChips(payload: String, onClick: (String) -> Unit) = ChatWidgetsKt.FollowupChips(payload, onClick, currentComposer, 0)

@Composable
fun MermaidFlow(payload: String) = ChatWidgetsKt.MermaidFlow(payload, currentComposer, 0)

@Composable
fun ProductsShowcase(payload: String) = ChatWidgetsKt.ProductsShowcase(payload, currentComposer, 0)

@Composable
fun ProsConsCard(payload: String) = ChatWidgetsKt.ProsConsCard(payload, currentComposer, 0)

@Composable
fun StatGrid(payload: String) = ChatWidgetsKt.StatGrid(payload, currentComposer, 0)

@Composable
fun TabsCard(payload: String) = ChatWidgetsKt.TabsCard(payload, currentComposer, 0)
