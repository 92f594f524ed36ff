/*
 * Lets TemplateItemUiData stand for TemplateItemUIData in this package.
 */
package app.template.ui

typealias TemplateItemUiData = TemplateItemUIData
