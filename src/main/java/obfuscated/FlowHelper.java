/*
 * Holds flow-layout settings and copies them onto a ConstraintWidget, which is created on first
 * use, when apply runs. The constructor sets a gap of 1 on the axis that matches the orientation.
 * apply first makes sure the widget exists, then copies each setting, writing only values that
 * differ. Zero gaps and biases and null or empty strings count as unset and leave the widget's own
 * values alone. Gaps above 50 and negative biases are ignored. Wrap mode and margins are copied
 * unconditionally, and applyBase runs last.
 */
package obfuscated;

public class FlowHelper extends ConstraintHelper {
   public ConstraintWidget widget;
   public int wrapMode = 0;
   public float horizontalBias = 0.0F;
   public float verticalBias = 0.0F;
   public int horizontalStyle = 0;
   public String horizontalStyleName;
   public String verticalStyleName;
   public String horizontalAlignStyle;
   public String verticalAlignStyle;
   public int horizontalGap = 0;
   public int verticalGap = 0;
   public int margin = 0;
   public int marginLeft = 0;
   public int marginTop = 0;
   public int marginRight = 0;

   public FlowHelper(LayoutSystem layoutSystem, LayoutSystem.Orientation orientation) {
      super(layoutSystem, orientation);
      // ROW sets the horizontal gap to 1 and COLUMN sets the vertical gap to 1. Any other
      // orientation leaves both gaps at 0, which apply treats as unset.
      if (orientation == LayoutSystem.Orientation.ROW) {
         this.horizontalGap = 1;
      } else if (orientation == LayoutSystem.Orientation.COLUMN) {
         this.verticalGap = 1;
      }
   }

   @Override
   public final void apply() {
      // Called for its side effect of creating the widget, so the field read below is not null.
      this.getWidget();
      ConstraintWidget widget = this.widget;
      int horizontalStyle = this.horizontalStyle;
      widget.getClass();
      // Only styles 0 and 1 are copied; any other value leaves the widget's style unchanged.
      if (horizontalStyle == 0 || horizontalStyle == 1) {
         if (widget.horizontalStyle != horizontalStyle) {
            widget.horizontalStyle = horizontalStyle;
         }
      }

      if (this.horizontalGap != 0) {
         int horizontalGap = this.horizontalGap;
         // Gaps above 50 are ignored. For example, 60 leaves the widget unchanged, while 8 is
         // copied when it differs.
         if (horizontalGap > 50) {
            widget.getClass();
         } else if (widget.horizontalGap != horizontalGap) {
            widget.horizontalGap = horizontalGap;
            // A changed gap resets the widget's layout and marks it changed. The bias and style
            // changes below do neither.
            widget.resetLayout();
            widget.markChanged();
         }
      }

      if (this.verticalGap != 0) {
         int verticalGap = this.verticalGap;
         if (verticalGap > 50) {
            widget.getClass();
         } else if (widget.verticalGap != verticalGap) {
            widget.verticalGap = verticalGap;
            widget.resetLayout();
            widget.markChanged();
         }
      }

      float horizontalBias;
      // Zero counts as unset and negative values are ignored, so this helper never writes a bias
      // of 0 to the widget.
      if (this.horizontalBias != 0.0F) {
         horizontalBias = this.horizontalBias;
         if (horizontalBias < 0.0F) {
            widget.getClass();
         } else if (widget.horizontalBias != horizontalBias) {
            widget.horizontalBias = horizontalBias;
         }
      }

      if (this.verticalBias != 0.0F) {
         // The local named horizontalBias holds the vertical bias from here on.
         horizontalBias = this.verticalBias;
         if (horizontalBias < 0.0F) {
            widget.getClass();
         } else if (widget.verticalBias != horizontalBias) {
            widget.verticalBias = horizontalBias;
         }
      }

      // A name is written only when it differs from the widget's current one, including when the
      // widget's name is null.
      if (this.horizontalStyleName != null && !this.horizontalStyleName.isEmpty()) {
         String styleName = this.horizontalStyleName;
         String current = widget.horizontalStyleName;
         if (current == null || !current.equals(styleName)) {
            widget.horizontalStyleName = styleName;
         }
      }

      if (this.verticalStyleName != null && !this.verticalStyleName.isEmpty()) {
         String styleName = this.verticalStyleName;
         String current = widget.verticalStyleName;
         if (current == null || !current.equals(styleName)) {
            widget.verticalStyleName = styleName;
         }
      }

      if (this.horizontalAlignStyle != null && !this.horizontalAlignStyle.isEmpty()) {
         String alignStyle = this.horizontalAlignStyle;
         String current = widget.horizontalAlignStyle;
         // Changing either align style also sets alignApplied back to false.
         if (current == null || !current.equals(alignStyle.toString())) {
            widget.alignApplied = false;
            widget.horizontalAlignStyle = alignStyle.toString();
         }
      }

      if (this.verticalAlignStyle != null && !this.verticalAlignStyle.isEmpty()) {
         String alignStyle = this.verticalAlignStyle;
         String current = widget.verticalAlignStyle;
         if (current == null || !current.equals(alignStyle)) {
            widget.alignApplied = false;
            widget.verticalAlignStyle = alignStyle;
         }
      }

      // The single margin value goes to start, end and bottom. Left, top and right come from their
      // own fields, and zeros are copied as well.
      widget.wrapMode = this.wrapMode;
      int margin = this.margin;
      widget.marginStart = margin;
      widget.marginEnd = margin;
      widget.marginBottom = margin;
      widget.marginLeft = this.marginLeft;
      widget.marginTop = this.marginTop;
      widget.marginRight = this.marginRight;
      this.applyBase();
   }

   @Override
   public final WidgetBase getWidget() {
      // Created on the first call and reused after that.
      if (this.widget == null) {
         this.widget = new ConstraintWidget();
      }

      return this.widget;
   }
}
