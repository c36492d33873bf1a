/*
 * Builds an in-game settings screen with a row of clickable skin tiles across the top, a scrolling
 * list of setting rows below it, and Done, Cancel and Reset buttons at the bottom. The constructor
 * builds rows only for config files that are loaded, and calls capture on each row once. init
 * works out the layout from the screen height and rebuilds the tiles and the list. Done saves each
 * file whose rows changed and may resync samples on the integrated server. Cancel, Escape and any
 * other removal go through restore, and the shared finished flag makes sure it runs at most once.
 */
package com.weldevik.oresense.client;

import com.weldevik.oresense.ChargeMode;
import com.weldevik.oresense.Config;
import com.weldevik.oresense.LiveConfig;
import com.weldevik.oresense.OreSense;
import com.weldevik.oresense.VeinPick;
import com.weldevik.oresense.client.skin.Skin;
import com.weldevik.oresense.client.skin.Skins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.ComponentPath;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.navigation.FocusNavigationEvent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Util;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * The settings screen: a skin picker up top, then a scrolling list of display
 * and gameplay settings below. On a remote server the gameplay rows are greyed
 * out and left untouched.
 *
 * <p>Each skin tile cycles through the dormant, searching and locked sensor
 * states, so every skin can be previewed in all of them.
 */
public class OreSenseSettingsScreen extends Screen {
    private static final int TITLE_Y = 8;
    private static final int TILE_Y = 22;
    private static final int TILE_SIZE = 64;
    private static final int TILE_GAP = 16;
    /**
     * Normal layout: names sit at 22 + 64 + 4 = 90 and the list starts at 90 + 14 = 104.
     */
    private static final int TILE_NAME_Y = TILE_Y + TILE_SIZE + 4;
    private static final int LIST_TOP = TILE_NAME_Y + 14;
    private static final int ROW_HEIGHT = 44;

    /** Below this screen height, use the compact layout. */
    private static final int SMALL_HEIGHT = 300;
    /**
     * Compact values apply when the height is under 300. For example, names then sit at 22 + 48 +
     * 2 = 72, and with a 9-pixel font the list starts at 72 + 9 + 6 = 87.
     */
    private static final int SMALL_TILE_SIZE = 48;
    private static final int SMALL_ROW_HEIGHT = 40;
    private static final int NAME_GAP = 2;
    private static final int NAME_TO_LIST = 6;
    /**
     * Keeps the button strip clear: the list height is the screen height minus 36 minus listTop.
     */
    private static final int LIST_BOTTOM_GAP = 36;
    private static final int HEADER_HEIGHT = 24;
    private static final int MAX_ROW_WIDTH = 360;
    private static final int ROW_SIDE_GAP = 28;
    private static final int CONTROL_GAP = 8;
    private static final int DESCRIPTION_LINES = 3;

    /**
     * Three 100-wide buttons with two 8-pixel gaps make a strip 316 pixels wide, centred 28 pixels
     * above the bottom edge.
     */
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_GAP = 8;
    private static final int BUTTON_Y_FROM_BOTTOM = 28;

    /** How long each tile's preview dwells on a sensor state before moving on. */
    private static final long PREVIEW_STEP_MS = 2500L;
    /** Item texture drawn in the tile's centre while the preview searches or locks. */
    private static final Identifier PREVIEW_SAMPLE = Identifier.withDefaultNamespace("textures/item/diamond.png");

    /**
     * ARGB colours, with alpha in the top byte; TILE_BACK and WORLD_PANEL are the translucent
     * ones.
     */
    private static final int GOLD = 0xFFFAD64A;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int GREY = 0xFFA0A0A0;
    private static final int TILE_BACK = 0x80000000;
    private static final int WORLD_PANEL = 0xE0000000;

    /**
     * Screen shown again by close(); it may be null.
     */
    private final @Nullable Screen parent;
    private final SettingRow<String> skinRow;
    private final List<SettingRow<?>> displayRows;
    private final List<SettingRow<?>> gameplayRows;

    /**
     * Filled in init and read each frame to place the skin names under their tiles.
     */
    private final List<SkinTile> tiles = new ArrayList<>();
    /** Which vein rules stood when the screen opened, for the sample re-push. */
    private final @Nullable Boolean oresOnlyAtOpen;

    /**
     * Both are set on every init; only remote servers lock the gameplay rows.
     */
    private boolean remote;
    /**
     * Set by done() or by the first restore(), so captured values are restored at most once and
     * never after a save.
     */
    private boolean finished;
    /** This layout's tile edge. */
    private int tileSize = TILE_SIZE;
    /** This layout's tile name. */
    private int nameY = TILE_NAME_Y;
    /** This layout's list top. */
    private int listTop = LIST_TOP;
    /** This layout's row height. */
    private int rowHeight = ROW_HEIGHT;

    public OreSenseSettingsScreen(@Nullable Screen parent) {
        super(Component.translatable("oresense.settings.title"));
        this.parent = parent;

        ClientConfig display = ClientConfig.INSTANCE;
        LiveConfig displayFile = ClientConfig.LIVE;
        // The skin row is built even when the display file is not loaded, but it is only listed,
        // clicked or read when that file is loaded. Each id is passed through Skins.byId for its
        // value and for its label.
        this.skinRow = SettingRow.choice(
                displayFile, display.skin,
                Skins.ids(), id -> Skins.byId(id).id(), id -> Skins.byId(id).name(), false);
        // With no display file, the display section shows only its header.
        this.displayRows = displayFile.isLoaded()
                ? List.of(skinRow, SettingRow.toggle(displayFile, display.pulsingLights, false))
                : List.of();

        Config game = Config.INSTANCE;
        LiveConfig gameFile = Config.LIVE;
        if (gameFile.isLoaded()) {
            // Kept in a local so the showDirection row can poll its current value through
            // enabledBy and name it in its greyed-out tooltip.
            SettingRow<Boolean> showActionBarRow = SettingRow.toggle(
                    gameFile, game.showActionBar, true);
            this.gameplayRows = List.of(
                    SettingRow.slider(gameFile, game.horizontalRange, true),
                    SettingRow.slider(gameFile, game.verticalRange, true),
                    SettingRow.slider(gameFile, game.scanIntervalTicks, true),
                    showActionBarRow,
                    SettingRow.toggle(gameFile, game.showDirection, true)
                            .enabledBy(showActionBarRow::get, showActionBarRow.name()),
                    SettingRow.toggle(gameFile, game.oresOnly, true),
                    choice(gameFile, game.chargeMode, ChargeMode.values()).describedBy(
                            mode -> Component.translatable(
                                    "oresense.settings.charging.chargeMode.desc."
                                            + lowerName(mode))),
                    SettingRow.slider(gameFile, game.shardsPerVein, true),
                    SettingRow.slider(gameFile, game.blocksPerShard, true),
                    SettingRow.slider(gameFile, game.veinCap, true),
                    SettingRow.slider(gameFile, game.lockGraceTicks, true),
                    choice(gameFile, game.targetPick, VeinPick.values()));
        } else {
            this.gameplayRows = List.of();
        }

        // Capture runs before any control exists, so what it records predates every edit made on
        // this screen.
        displayRows.forEach(SettingRow::capture);
        gameplayRows.forEach(SettingRow::capture);
        // Stays null when the game file is not loaded; resendSamplesIfOresOnlyChanged returns
        // early in that case anyway.
        this.oresOnlyAtOpen = gameFile.isLoaded()
                ? gameFile.get(game.oresOnly)
                : null;
    }

    /**
     * Labels every enum choice from the shared key "oresense.settings.enum." plus the lowercased
     * constant name.
     */
    private static <E extends Enum<E>> SettingRow<E> choice(
            LiveConfig file, Config.Value<E> value, E[] values) {
        return SettingRow.choice(file, value, Arrays.asList(values),
                e -> Component.translatable("oresense.settings.enum." + lowerName(e)), true);
    }

    /**
     * Locale.ROOT keeps translation keys the same whatever the player's default locale is.
     */
    private static String lowerName(Enum<?> e) {
        return e.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Falls back to "compass" while the display file is unloaded, because skinRow must not be read
     * then. Otherwise the stored id goes through byId, so it matches a tile id for the highlight
     * checks.
     */
    private String selectedSkin() {
        return ClientConfig.LIVE.isLoaded()
                ? Skins.byId(skinRow.get()).id()
                : "compass";
    }

    @Override
    protected void init() {
        // Remote means connected to a server with no integrated server running, as in multiplayer.
        this.remote = minecraft.getCurrentServer() != null && !minecraft.hasSingleplayerServer();

        // Layout fields must be set before the list is created, because SettingsList reads listTop
        // and rowHeight in its constructor.
        boolean small = height < SMALL_HEIGHT;
        this.tileSize = small ? SMALL_TILE_SIZE : TILE_SIZE;
        this.nameY = small ? TILE_Y + tileSize + NAME_GAP : TILE_NAME_Y;
        this.listTop = small ? nameY + font.lineHeight + NAME_TO_LIST : LIST_TOP;
        this.rowHeight = small ? SMALL_ROW_HEIGHT : ROW_HEIGHT;

        // init runs again, for example on resize, so the old tiles are dropped before new ones are
        // made.
        this.tiles.clear();
        List<Skin> skins = Skins.all();
        // Centres the strip: four skins at 64 with 16-pixel gaps give 4*64 + 3*16 = 304, so the
        // first tile's x is (width - 304) / 2.
        int rowWidth = skins.size() * tileSize + (skins.size() - 1) * TILE_GAP;
        int x = (width - rowWidth) / 2;
        for (Skin skin : skins) {
            tiles.add(addRenderableWidget(new SkinTile(skin, x, TILE_Y, tileSize)));
            x += tileSize + TILE_GAP;
        }

        // Clamped so a very short screen gets an empty list rather than a negative height.
        SettingsList list = new SettingsList(Math.max(0, height - LIST_BOTTOM_GAP - listTop));
        // Only the first header uses the short 24-pixel height; the gameplay header takes a full
        // row, which leaves space between the sections.
        list.addFirstHeader(Component.translatable("oresense.settings.section.display"));
        for (SettingRow<?> row : displayRows) {
            list.addRow(row, false);
        }
        list.addHeader(Component.translatable(remote
                ? "oresense.settings.section.gameplay.remote"
                : "oresense.settings.section.gameplay"));
        for (SettingRow<?> row : gameplayRows) {
            // On a remote server every gameplay row is added locked.
            list.addRow(row, remote);
        }
        addRenderableWidget(list);

        int buttonsWidth = BUTTON_WIDTH * 3 + BUTTON_GAP * 2;
        int bx = (width - buttonsWidth) / 2;
        int by = height - BUTTON_Y_FROM_BOTTOM;
        addRenderableWidget(Button.builder(Component.translatable("oresense.settings.done"), b -> done())
                .bounds(bx, by, BUTTON_WIDTH, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("oresense.settings.cancel"), b -> onClose())
                .bounds(bx + BUTTON_WIDTH + BUTTON_GAP, by, BUTTON_WIDTH, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("oresense.settings.reset"), b -> reset())
                .bounds(bx + (BUTTON_WIDTH + BUTTON_GAP) * 2, by, BUTTON_WIDTH, 20).build());
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // In the world, let the world show through above the list.
        if (minecraft.level == null) {
            // With no level loaded, such as from the title menu, the normal screen background is
            // drawn.
            super.extractBackground(graphics, mouseX, mouseY, partialTick);
            return;
        }
        // Darkens only from two pixels above the list top (6 / 3) downward, so the skin strip
        // floats over the visible world.
        graphics.fill(0, listTop - NAME_TO_LIST / 3, width, height, WORLD_PANEL);
        minecraft.gui.hud.extractDeferredSubtitles();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Drawn after super so the title and names sit on top of the widgets and background.
        graphics.centeredText(font, title, width / 2, TITLE_Y, WHITE);
        // Looked up once per frame, not once per tile.
        String selected = selectedSkin();
        for (SkinTile tile : tiles) {
            boolean chosen = tile.skin.id().equals(selected);
            graphics.centeredText(font, tile.skin.name(),
                    tile.getX() + tileSize / 2, nameY, chosen ? WHITE : GREY);
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public boolean isInGameUi() {
        return minecraft.level != null;
    }

    @Override
    public void onClose() {
        // close() replaces this screen, which calls removed(), but finished is already set by
        // then, so restore is not repeated.
        restore();
        close();
    }

    @Override
    public void removed() {
        // A screen closed by any route other than Done must not leave
        // unsaved edits applied.
        restore();
        super.removed();
    }

    private void done() {
        // Set first so that removed(), reached through close(), skips restore and keeps the
        // changes just saved.
        finished = true;
        if (displayRows.stream().anyMatch(SettingRow::changed)) {
            ClientConfig.LIVE.save();
        }
        // Gameplay changes are never saved on a remote server, since those rows were locked.
        if (!remote && gameplayRows.stream().anyMatch(SettingRow::changed)) {
            Config.LIVE.save();
        }
        // Must run before close(), while this screen still holds oresOnlyAtOpen.
        resendSamplesIfOresOnlyChanged();
        close();
    }

    private void resendSamplesIfOresOnlyChanged() {
        // Only the integrated server is resynced; remote and unloaded cases return here.
        IntegratedServer server = minecraft.getSingleplayerServer();
        if (server == null || !Config.LIVE.isLoaded()) {
            return;
        }
        // Objects.equals tolerates the null stored when the game file was unloaded at open.
        if (Objects.equals(Config.LIVE.get(Config.INSTANCE.oresOnly), oresOnlyAtOpen)) {
            return;
        }
        // Sync from the server thread.
        server.execute(() -> OreSense.syncSamples(server));
    }

    private void restore() {
        // Skipped after Done, and after an earlier restore from onClose.
        if (finished) {
            return;
        }
        finished = true;
        displayRows.forEach(SettingRow::restore);
        gameplayRows.forEach(SettingRow::restore);
    }

    /**
     * Reset leaves finished false and saves nothing, so Cancel afterwards still restores the
     * values captured at open.
     */
    private void reset() {
        displayRows.forEach(SettingRow::reset);
        // Locked remote rows keep their values, just as done() won't save them.
        if (!remote) {
            gameplayRows.forEach(SettingRow::reset);
        }
    }

    private void close() {
        // Opening the parent removes this screen, which leads to removed().
        minecraft.gui.setScreen(parent);
    }

    // --- the skin strip ---

    private final class SkinTile extends AbstractButton {
        private final Skin skin;
        /** one state dwells at a time across the whole row */
        private final SensorClient.Reading[] readings;

        SkinTile(Skin skin, int x, int y, int size) {
            super(x, y, size, size, skin.name());
            this.skin = skin;
            setTooltip(Tooltip.create(skin.name()));
            // The locked reading's second value is the skin's preview frame divided by 32, and it
            // uses ABOVE and 0.6F where the other two use LEVEL and zero.
            this.readings = new SensorClient.Reading[] {
                    new SensorClient.Reading(SensorClient.State.DORMANT, 0.0F,
                            SensorClient.Vertical.LEVEL, ItemStack.EMPTY, false, false, 0.0F, 40),
                    new SensorClient.Reading(SensorClient.State.SEARCHING, 0.0F,
                            SensorClient.Vertical.LEVEL, ItemStack.EMPTY, false, false, 0.0F, 40),
                    new SensorClient.Reading(SensorClient.State.LOCKED,
                            skin.previewLockedFrame() / 32.0F, SensorClient.Vertical.ABOVE,
                            ItemStack.EMPTY, false, false, 0.6F, 40),
            };
        }

        @Override
        public void onPress(InputWithModifiers input) {
            // Tiles stay inert until the display config is loaded.
            if (!ClientConfig.LIVE.isLoaded()) {
                return;
            }
            // The new value is set on the shared skin row, then the row is refreshed.
            skinRow.set(skin.id());
            skinRow.refresh();
        }

        @Override
        protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
            int x = getX();
            int y = getY();
            int size = getWidth();

            // A gold outline for the selected skin takes precedence over the grey hover or focus
            // outline.
            graphics.fill(x, y, x + size, y + size, TILE_BACK);
            if (skin.id().equals(selectedSkin())) {
                graphics.outline(x - 1, y - 1, size + 2, size + 2, GOLD);
            } else if (isHoveredOrFocused()) {
                graphics.outline(x - 1, y - 1, size + 2, size + 2, GREY);
            }

            long now = Util.getMillis();
            // Every tile reads the same clock, so all of them show the same state together. For
            // example, at 6000 ms, 6000 / 2500 = 2 and 2 % 3 = 2, which picks LOCKED.
            SensorClient.Reading reading = readings[(int) ((now / PREVIEW_STEP_MS) % readings.length)];
            // Lights pulse by default while the display file is unloaded.
            boolean pulsingLights = !ClientConfig.LIVE.isLoaded()
                    || ClientConfig.LIVE.get(ClientConfig.INSTANCE.pulsingLights);
            Skin.Frame frame = new Skin.Frame(
                    now,
                    SensorRenderer.lockedPhase(reading, now),
                    pulsingLights,
                    15728880, // full brightness
                    OverlayTexture.NO_OVERLAY
            );
            // Each layer the skin composes is drawn as its whole texture over the tile, tinted by
            // the layer's colour and alpha.
            skin.compose(reading, frame, (layer, r, g, b, alpha, fullBright) ->
                    blitWhole(graphics, skin.texture(layer), x, y, size,
                            ARGB.colorFromFloat(alpha, r, g, b)));
            if (reading.state() == SensorClient.State.SEARCHING || reading.state() == SensorClient.State.LOCKED) {
                // Draw the sample item in the tile's centre.
                int scale = size / 16;
                blitWhole(graphics, PREVIEW_SAMPLE,
                        x + 6 * scale, y + 6 * scale, 4 * scale, WHITE);
            }
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput output) {
            defaultButtonNarrationText(output);
        }
    }

    private static void blitWhole(GuiGraphicsExtractor graphics, Identifier texture, int x, int y, int size, int argb) {
        // A 1x1 region of a 1x1 texture at UV 0, so the entire texture is stretched over the
        // size-by-size square.
        graphics.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, 0.0F, 0.0F, size, size, 1, 1, 1, 1, argb);
    }

    // --- the rows ---

    private final class SettingsList extends ContainerObjectSelectionList<SettingsList.Entry> {
        /**
         * Uses the current layout's listTop and rowHeight, so it must be built after init sets
         * them.
         */
        SettingsList(int height) {
            super(OreSenseSettingsScreen.this.minecraft, OreSenseSettingsScreen.this.width,
                    height, OreSenseSettingsScreen.this.listTop, OreSenseSettingsScreen.this.rowHeight);
        }

        void addFirstHeader(Component text) {
            addEntry(new Header(text), HEADER_HEIGHT);
        }

        void addHeader(Component text) {
            addEntry(new Header(text), OreSenseSettingsScreen.this.rowHeight);
        }

        /**
         * A locked control is inactive and carries the remote tooltip. Its Row is told it is
         * locked so dependency tracking won't overwrite that state.
         */
        void addRow(SettingRow<?> row, boolean locked) {
            AbstractWidget control = row.createControl();
            if (locked) {
                control.active = false;
                control.setTooltip(Tooltip.create(Component.translatable("oresense.settings.remote.tooltip")));
            }
            addEntry(new Row(row, control, locked), OreSenseSettingsScreen.this.rowHeight);
        }

        @Override
        public int getRowWidth() {
            // Caps rows at 360 wide; a 300-wide screen gives 300 - 28 = 272.
            return Math.min(MAX_ROW_WIDTH, width - ROW_SIDE_GAP);
        }

        /** Poll the dependencies before layout or focus run against them. */
        void followEnabledBy() {
            for (Entry entry : children()) {
                if (entry instanceof Row row) {
                    row.followEnabledBy();
                }
            }
        }

        @Override
        public void extractWidgetRenderState(
                GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
            followEnabledBy();
            super.extractWidgetRenderState(graphics, mouseX, mouseY, partialTick);
        }

        @Override
        public @Nullable ComponentPath nextFocusPath(FocusNavigationEvent event) {
            followEnabledBy();
            return super.nextFocusPath(event);
        }

        @Override
        public boolean keyPressed(KeyEvent event) {
            followEnabledBy();
            return super.keyPressed(event);
        }

        @Override
        public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
            followEnabledBy();
            return super.mouseClicked(event, doubleClick);
        }

        abstract static class Entry extends ContainerObjectSelectionList.Entry<Entry> {
        }

        private final class Header extends Entry {
            private final Component text;

            Header(Component text) {
                // A copy is styled bold, leaving the passed component unchanged.
                this.text = text.copy().withStyle(ChatFormatting.BOLD);
            }

            @Override
            public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered,
                    float partialTick) {
                Font font = OreSenseSettingsScreen.this.font;
                // Bottom-aligned, so the extra height of the gameplay header becomes space above
                // its text.
                graphics.centeredText(font, text,
                        getContentXMiddle(), getContentBottom() - font.lineHeight,
                        WHITE);
            }

            @Override
            public List<? extends GuiEventListener> children() {
                // With no children or narratables, headers take no focus and are not narrated.
                return List.of();
            }

            @Override
            public List<? extends NarratableEntry> narratables() {
                return List.of();
            }
        }

        private final class Row extends Entry {
            private final SettingRow<?> row;
            private final AbstractWidget control;
            private final boolean locked;
            /** Whether the control is currently greyed out by its dependency. */
            private boolean greyed;

            Row(SettingRow<?> row, AbstractWidget control, boolean locked) {
                this.row = row;
                this.control = control;
                this.locked = locked;
                // greyed starts false, so this call changes nothing unless the dependency is
                // already off.
                followEnabledBy();
            }

            /** Track the row's dependency; untouched until it flips. */
            void followEnabledBy() {
                if (locked) {
                    return;
                }
                // Acts only when the state flips, so the tooltip is not replaced every frame.
                // Turning back on clears it to null.
                boolean off = !row.enabled();
                if (off == greyed) {
                    return;
                }
                greyed = off;
                control.active = !off;
                control.setTooltip(off ? Tooltip.create(row.needsText()) : null);
            }

            @Override
            public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovered,
                    float partialTick) {
                int left = getContentX();
                int top = getContentY();
                // The width the name and description may use: what is left after the control and
                // an 8-pixel gap.
                int textWidth = getContentWidth() - control.getWidth() - CONTROL_GAP;
                // Rows of 44 or more (the normal layout) push the text down by 1 and the
                // description to +12; compact 40-pixel rows use 0 and +10.
                boolean roomy = getHeight() >= ROW_HEIGHT;

                graphics.text(OreSenseSettingsScreen.this.font, row.name(),
                        left, top + (roomy ? 1 : 0), greyed ? GREY : WHITE, true);
                List<FormattedCharSequence> lines =
                        OreSenseSettingsScreen.this.font.split(row.description(), textWidth);
                int descriptionTop = top + (roomy ? 12 : 10);
                // At most three description lines are drawn, and wrapped text beyond them is
                // dropped.
                for (int i = 0; i < Math.min(DESCRIPTION_LINES, lines.size()); i++) {
                    graphics.text(OreSenseSettingsScreen.this.font, lines.get(i),
                            left, descriptionTop + i * OreSenseSettingsScreen.this.font.lineHeight,
                            GREY, false);
                }

                // Placed every frame because scrolling moves the row: right-aligned and centred
                // vertically in the content area.
                control.setPosition(getContentRight() - control.getWidth(),
                        top + (getContentHeight() - control.getHeight()) / 2);
                control.extractRenderState(graphics, mouseX, mouseY, partialTick);
            }

            @Override
            public List<? extends GuiEventListener> children() {
                // Exposing the control lets focus, clicks and keys reach it through the list.
                return List.of(control);
            }

            @Override
            public List<? extends NarratableEntry> narratables() {
                return List.of(control);
            }
        }
    }
}
