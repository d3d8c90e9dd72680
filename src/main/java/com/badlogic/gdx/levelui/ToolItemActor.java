/*
 * Builds a group that stacks an icon, two count background images and an IntegerLabel, with every
 * child set to Touchable.disabled so input reaches the group. The count comes from the preferences
 * under "tools_" plus the item id. The constructor reads that count once, so refreshCount must be
 * called after the stored value changes: it sets the label again and reselects which background
 * image gets b(true). setCallback attaches the click listener. The colour override passes one
 * colour to the group and all four children, so they tint together.
 */
package com.badlogic.gdx.levelui;

import app.guard.runtime.CallGuard;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Tool item display actor showing icon and remaining count.
 */
public class ToolItemActor extends Group implements com.badlogic.gdx.ads.Named {
	/**
	 * Preferences from q_2.b_4.g(); the constructor, refreshCount and updateCountVisibility all
	 * read the tool count from it, so the shown number only matches the stored one as of the last
	 * of those calls.
	 */
	private Preferences audio = q_2.b_4.g();

	private Image icon, countBg, countBgHighlight;

	public com.badlogic.gdx.levelui.ShopItem item;

	private com.badlogic.gdx.widgets.IntegerLabel countLabel;

	// ========== Construction ==========

	public ToolItemActor(com.badlogic.gdx.levelui.ShopItem si) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		this.item = si;

		b("ItemActor_" + si.id);

		icon = com.badlogic.gdx.u.WidgetFactory.createImage(si.iconName);
		icon.e(12);
		icon.a(icon.t() / 2, icon.u() / 2,
				1);
		icon.h(0.7f);
		c(icon);
		icon.a(Touchable.disabled);

		countBg = com.badlogic.gdx.u.WidgetFactory.createImage("daojushuliang-di");
		countBg.a(7 * 10 + 6, 24 - 10, 1);
		c(countBg);
		countBg.a(Touchable.disabled);

		countBgHighlight = com.badlogic.gdx.u.WidgetFactory.createImage("daojushuliang-di2");
		countBgHighlight.g(1.1f);
		countBgHighlight.a(7 * 10 + 6, 24 - 10, 1);
		c(countBgHighlight);
		countBgHighlight.a(Touchable.disabled);

		// Runs before countLabel exists; updateCountVisibility only touches the two background
		// images, so it never reaches the still-null label.
		updateCountVisibility();

		countLabel = new com.badlogic.gdx.widgets.IntegerLabel("d-");
		countLabel.h(0.7f);
		countLabel.b(7 * 10 + 6, 24 - 18);
		// IntegerLabel.a(int) and a(boolean) forward to setValue and setCentered; setValue also
		// sets the label's size from the digits of the count.
		countLabel.a(audio.b("tools_" + si.id, 0));
		countLabel.a(true);
		c(countLabel);
		countLabel.a(Touchable.disabled);

		// The group's own size is the icon's t() and u() times 0.7, the same factor passed to
		// icon.h.
		float w = icon.t() * 0.7f;
		float h = icon.u() * 0.7f;
		d(w, h);

		e(1);
	}

	// ========== Callback Setting ==========

	public void setCallback(com.badlogic.gdx.ui.ActionCallback callback) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		k();

		a(new com.badlogic.gdx.ui.CallbackClickListener(this, callback));
	}

	// ========== Count Display ==========

	private void updateCountVisibility() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		// A count of 10 or more gives b(true) to countBgHighlight and b(false) to countBg, and
		// anything lower does the reverse. For example, 9 selects countBg and 12 selects the
		// highlight, so exactly one of the pair holds true after each call.
		if (audio.b("tools_" + item.id, 0) >= 10) {
			countBgHighlight.b(true);
			countBg.b(false);
		} else {
			countBgHighlight.b(false);
			countBg.b(true);
		}
	}

	public void refreshCount() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		countLabel.a(audio.b("tools_" + item.id, 0));

		updateCountVisibility();
	}

	// ========== Tint ==========

	@Override
	public void a(Color color) {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		super.a(color);

		icon.a(color);
		countBg.a(color);
		countBgHighlight.a(color);
		countLabel.a(color);
	}

	// ========== Utility ==========

	@Override
	public String b() {
		CallGuard.mark(CallGuard.check() ? 1 : 0);
		return "ItemActor";
	}

}
