/*
 * Final ViewBase subclass with an empty body, so it behaves exactly like ViewBase.
 */
package view;

import splash.ViewBase;

public final class HeaderView extends ViewBase {
}
