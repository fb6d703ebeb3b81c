/*
 * Holds int arrays of attribute ids grouped per widget kind, plus two arrays taken from the app's
 * generated R class.
 */
package app.executor;

public abstract class StyleableIds {
   /**
    * Ids in each array ascend, e.g. 2130969083 < 2130970102 < 2130970138; keep that order when
    * adding ids, as Android styleable arrays are sorted.
    */
   public static final int[] cardAttrs = new int[]{2130969083, 2130970102, 2130970138};
   public static final int[] chipAttrs = new int[]{2130968576, 2130968825};
   public static final int[] progressAttrs = new int[]{2130970131, 2130970132};
   public static final int[] spinnerAttrs = new int[]{2130968658, 2130969705, 2130969770, 2130969891, 2130970072, 2130970179};
   public static final int[] switchAttrs = new int[]{2130969254};
   public static final int[] tabAttrs = new int[]{2130969183, 2130969184, 2130969185, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
   public static final int[] toolbarAttrs = new int[]{2130968843, 2130968844, 2130968845, 2130968846, 2130968847};

   // The app's own views' styleables (values/attrs.xml)
   public static final int[] touchViewGroup = com.brisafen.gallery.R.styleable.TouchViewGroup;
   /**
    * Like touchViewGroup, this is the R class's own array object, not a copy.
    */
   public static final int[] radioImageView = com.brisafen.gallery.R.styleable.RadioImageView;
}
