/*
 * Builds a row or column of up to three ad icon buttons from the ranked list returned by
 * AdManager.a(), putting an ad tag image on each and saving a per-icon show count in preferences.
 * layoutIcons places the icons in rank order, carrying the next offset forward in lastX and lastY.
 * refresh clears the group's children and runs the layout again. A click on one of the three icons
 * is sent to AdManager together with adKey.
 */
package com.badlogic.gdx.ads;

import com.badlogic.gdx.Point;
import com.badlogic.gdx.e.AdLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

public class IconAdRow extends com.badlogic.gdx.scenes.scene2d.Group implements com.badlogic.gdx.o.b_2 {

	NamedButton icon1,icon2,icon3;
	String adKey ="";
	int spacing = 30;
	int orientation = 2;
	Preferences prefs;
	
	public IconAdRow(int aOrientation, String aAdKey, int spacing) {
		prefs = q_2.b_4.g();
		this.orientation = aOrientation;
		this.adKey = aAdKey;
		this.spacing = spacing;
		layoutIcons();
	}
	
	/**
	 * rank is 1-based, so rank 2 reads list element 1, whose x indexes AdLoader.b_4; a null or
	 * short list, or any exception, yields the empty string.
	 */
	private String findIconName(int rank, Array<Point> iconsList){
		String iconName="";
		try{
			if (iconsList!=null&&iconsList.b_4>=rank)
				iconName = AdLoader.b_4[iconsList.a(rank-1).x];
		}catch(Exception e){}
		return iconName;
	}
	
	private void layoutIcons() {
		// When this holds, the method returns before adding anything or touching preferences, so
		// the group stays empty.
		if ((com.badlogic.gdx.e_2.i && !com.badlogic.gdx.e_2.l)||!q_2.b_4.l()) return;
		float lastX=0f, lastY=0f;
		
		Array<Point> iconsList = com.badlogic.gdx.promo.AdManager.a();

		String firstIconName = findIconName(1,iconsList);
		TextureRegion tex= com.badlogic.gdx.e.AdImageLoader.b(firstIconName);

		if(tex!=null){
			icon1 = new NamedButton(tex,firstIconName);
			icon1.a((com.badlogic.gdx.o.b_2) this);
			c(icon1);
			// Orientation 2 lays icons along x at y 0; any other value stacks them along y at x 0.
			// For example, if t() gives 60 and spacing is 30, the second icon starts at x 90.
			if (orientation==2){
					icon1.b(0, 0);
					lastX =icon1.t()+0+spacing;
					lastY =icon1.u();
			}else
			{
				icon1.b(0, 0);
				lastX = icon1.t();
				lastY = icon1.u()+0+spacing;
			}
			//update show record
			prefs.a(AdLoader.b_4[iconsList.a(0).x]+"_showTimes_iconad",iconsList.a(0).y+1);

			Image adTip = com.badlogic.gdx.u.WidgetFactory.createImage("images/ad.png");
			adTip.d(25f, 20.625f);
			adTip.b(icon1.r(), icon1.s());
			c(adTip);
		}
		
		String secIconName = findIconName(2,iconsList); 
		tex= com.badlogic.gdx.e.AdImageLoader.b(secIconName);
		if(tex!=null){
			icon2 = new NamedButton(tex,secIconName);
			icon2.a((com.badlogic.gdx.o.b_2) this);
			c(icon2);
			if (orientation==2){
				icon2.b(lastX, 0);
				lastX = icon2.t()+lastX+spacing;
				lastY = icon2.u();
			}else
			{
				icon2.b(0, lastY);
				lastX = icon2.t();
				lastY = icon2.u()+lastY+spacing;
			}

			//update show record
			prefs.a(AdLoader.b_4[iconsList.a(1).x]+"_showTimes_iconad",iconsList.a(1).y+1);
			Image adTip = com.badlogic.gdx.u.WidgetFactory.createImage("images/ad.png");
			adTip.d(25f, 20.625f);
			adTip.b(icon2.r(), icon2.s());
			c(adTip);
		}
		
		String thirdIconName = findIconName(3,iconsList); 
		tex= com.badlogic.gdx.e.AdImageLoader.b(thirdIconName);
		if(tex!=null){
			icon3 = new NamedButton(tex,thirdIconName);
			icon3.a((com.badlogic.gdx.o.b_2) this);
			c(icon3);
			if (orientation==2){
				icon3.b(lastX, 0);
				// No spacing is added after the third icon, so the final offsets end at its edge.
				lastX = lastX + icon3.t();
				lastY = icon3.u();
			}else
			{
				icon3.b(0, lastY);
				lastX = icon3.t();
				lastY = lastY + icon3.u();
			}
			
			//update show record
			prefs.a(AdLoader.b_4[iconsList.a(2).x]+"_showTimes_iconad",iconsList.a(2).y+1);
			Image adTip = com.badlogic.gdx.u.WidgetFactory.createImage("images/ad.png");
			adTip.d(25f, 20.625f);
			adTip.b(icon3.r(), icon3.s());
			c(adTip);
		}
		
		prefs.a();
		
		// If no icon loaded, both values are still 0 here.
		d(lastX, lastY);
	}

	/**
	 * Removes the current icons and their ad tags before rebuilding so a refresh does not add a
	 * second set.
	 */
	public void refresh() {
		clear();
		layoutIcons();
	}

	public void a() {
		refresh();
	}

	@Override
	public void a(Named clicked) {
		// Only the three icons owned by this row are handled; any other Named is ignored.
		if (clicked==this.icon1||clicked==this.icon2||clicked==this.icon3){
			com.badlogic.gdx.promo.AdManager.a(clicked.b()+AdLoader.getIosAppId(clicked.b()), com.badlogic.gdx.e.AdType.iconAd, this.adKey);
			q_2.b_4.b(clicked.b());
		}
		
	}

}
