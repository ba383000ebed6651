/*
 * Runs a two-mode letter activity: a picker grid of 24 tiles and a tracing stage for the chosen
 * one, with GameGlobleVariable.stageThree (0 or 1) deciding which stage render acts and draws and
 * which branch of each touch handler runs. Every touch handler first converts pointer 0 into world
 * units on traceStage.touchPoint, which the picker branches also read. Touching the top-right
 * corner attaches a mouse joint to the active stage's close body, dragging moves it, and dragging
 * it left of x 6 switches screens; releasing removes the joint and puts the body back. Picking a
 * tile replaces traceStage with a fresh one for that index.
 */
package com.jalnetor.parts.two;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.helper.GameGlobleVariable;
import com.jalnetor.utils.AbstractScreen;
import com.jalnetor.utils.ScreenEnum;
import com.jalnetor.utils.ScreenManager;

/**
 * Screen hosting the letter picker (stageThree 0, PickerStage) and the tracing stage (stageThree 1,
 * TraceStage); input is routed by stageThree.
 */
public class TraceScreen extends AbstractScreen implements InputProcessor {


    /**
     * Maps the window onto a fixed 16.5 by 10 world, so every touch threshold below is in world
     * units.
     */
    Viewport viewport;
    OrthographicCamera camera;
    /**
     * Reassigned when a tile is picked; its touchPoint is the shared target of every
     * screen-to-world conversion.
     */
    TraceStage traceStage;
    SpriteBatch batch;
    PickerStage pickerStage;
    public TraceScreen() {
        // create runs from the constructor, so both stages and the input processor exist before
        // the first render.
        create();
    }

    @Override
    public void buildStage() {
    }


    public void create() {
        camera = new OrthographicCamera();
        viewport = new FitViewport(16.5f, 10f,camera);
        viewport.apply();
        // Centering the camera at (8.25, 5) puts the world origin at the bottom-left of the
        // visible area.
        camera.position.set(camera.viewportWidth/2f,camera.viewportHeight/2f,0);
        camera.update();
        pickerStage = new PickerStage(camera);
        traceStage = new TraceStage(camera);
        batch = new SpriteBatch();
        // This screen takes raw input and forwards it by hand; the stages are not registered as
        // input processors.
        Gdx.input.setInputProcessor(this);
        Gdx.graphics.setContinuousRendering(true);
        GameGlobleVariable.stageThree = 0;
    }

    @Override
    public void render(float delta) {
        camera.update();
        // Updating the viewport every frame as well as in resize keeps the projection matched to
        // the current window size.
        viewport.update(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        // Any stageThree value other than 0 or 1 leaves only the cleared screen.
        if(GameGlobleVariable.stageThree == 0) {
            pickerStage.act();
            pickerStage.render();
        }else if(GameGlobleVariable.stageThree == 1){
            traceStage.act();
            traceStage.render(delta);
        }
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width,height);
    }

    @Override
    public void dispose() {
        batch.dispose();
        pickerStage.dispose();
        traceStage.dispose();
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Only the first pointer is handled; extra fingers are ignored by all three touch
        // handlers.
        if(pointer == 0){
            // Both stages read the converted point from traceStage.touchPoint, even while PickerStage
            // is showing.
            screenToWorld(screenX,screenY);
            if(GameGlobleVariable.stageThree == 0){
                // x over 15 and y over 8.5 is the top-right 1.5 by 1.5 corner where the close
                // button sits.
                if(traceStage.touchPoint.x>15 && traceStage.touchPoint.y>8.5f){
                    pickerStage.closeButtonTouch = true;
                    pickerStage.hitBody = null;
                    if(pickerStage.closeButtonTouch){
                        // The joint pulls the close body toward the touch point, with the circles
                        // body as bodyA; the large maxForce lets it move the body against other
                        // forces.
                        MouseJointDef def = new MouseJointDef();
                        def.bodyA = pickerStage.circles.circleModels;
                        def.bodyB = pickerStage.hitBody;
                        def.collideConnected = true;
                        def.target.set(traceStage.touchPoint.x,traceStage.touchPoint.y);
                        def.maxForce = 100000000.0f;
                        def.frequencyHz = 1500.0f;
                        def.dampingRatio = 0.0f;
                        pickerStage.hitBody = pickerStage.close.closeModel;
                        // The close body is woken so the joint acts on it at once even if it had
                        // gone to sleep.
                        pickerStage.hitBody.setAwake(true);
                        def.bodyA = pickerStage.circles.circleModels;
                        def.bodyB = pickerStage.hitBody;
                        // The joint is kept on the stage so touchDragged can retarget it and
                        // touchUp can destroy it.
                        pickerStage.mouseJoint = (MouseJoint) pickerStage.world.createJoint(def);
                    }
                }else{
                    // Letter selection grid: 24 tiles, laid out row by row
                    float xx = 2.25f;
                    float yy = 1.5f;
                    // Tiles are 2 by 2 units, stepping 2.125 in x and 1.75 in y: xx runs 2.25,
                    // 4.375, 6.5, 8.625, 10.75, 12.875, then 15 exceeds 13 and wraps, giving six
                    // per row and four rows at yy 1.5, 3.25, 5 and 6.75. Counting down, index 23
                    // is bottom-left, 18 bottom-right and 0 the right end of the top row.
                    for(int i=23; i>=0;i--){
                        if(traceStage.touchPoint.x>xx && traceStage.touchPoint.y>yy && traceStage.touchPoint.x<xx+2f && traceStage.touchPoint.y<yy+2){
                            // The loop does not stop here, so the remaining tiles are still tested
                            // against the same point.
                            GameGlobleVariable.stageThree =1;
                            GameGlobleVariable.nowPlawingPuzzleLetter = i;
                            // A fresh TraceStage is built for the chosen letter, replacing any
                            // previous tracing state.
                            traceStage.dispose();
                            traceStage = new TraceStage(camera);
                        }
                        xx +=2.125f;
                        if(xx>13f){
                            xx = 2.25f;
                            yy += 1.75f;
                        }
                    }
                }
            }else if(GameGlobleVariable.stageThree == 1){
                // Same close-button handling as the picker branch, applied to the tracing stage's
                // own world, joint and bodies.
                if(traceStage.touchPoint.x>15 && traceStage.touchPoint.y>8.5f){
                    traceStage.closeButtonTouch = true;
                    traceStage.hitBody = null;
                    if(traceStage.closeButtonTouch){
                        MouseJointDef def = new MouseJointDef();
                        def.bodyA = traceStage.circles.circleModels;
                        def.bodyB = traceStage.hitBody;
                        def.collideConnected = true;
                        def.target.set(traceStage.touchPoint.x,traceStage.touchPoint.y);
                        def.maxForce = 100000000.0f;
                        def.frequencyHz = 1500.0f;
                        def.dampingRatio = 0.0f;
                        traceStage.hitBody = traceStage.close.closeModel;
                        traceStage.hitBody.setAwake(true);
                        def.bodyA = traceStage.circles.circleModels;
                        def.bodyB = traceStage.hitBody;
                        traceStage.mouseJoint = (MouseJoint) traceStage.world.createJoint(def);
                    }
                }else{
                    // Before the letter is finished, a 0.2 by 0.2 box around the touch is queried;
                    // the stage's callback lights a part only if it is the next one in order.
                    if(!GameGlobleVariable.traceLetterDone){
                        traceStage.world.QueryAABB(traceStage.callback,traceStage.touchPoint.x-0.1f,traceStage.touchPoint.y-0.1f,traceStage.touchPoint.x+0.1f,traceStage.touchPoint.y+0.1f);
                    }else{
                        // Once traced, a touch inside the letter area (x 3 to 12, y 1 to 9)
                        // recolors the letter, but only while no tween is playing.
                        if(traceStage.touchPoint.x>3 && traceStage.touchPoint.x<12 && traceStage.touchPoint.y>1 && traceStage.touchPoint.y<9){
                            if(traceStage.tweenPlay== TraceStage.TweenPlay.STOPPED){
                                traceStage.traceLetter.changeLetterColler();
                            }
                        }else{
                            // The bottom-left 1.5 by 1.5 corner acts as the next button, and only
                            // once the tween has stopped and the particle effect has finished.
                            if(traceStage.touchPoint.x<1.5f && traceStage.touchPoint.y<1.5f && traceStage.tweenPlay== TraceStage.TweenPlay.STOPPED &&
                                    traceStage.particleEffect.isComplete()){
                                GameGlobleVariable.nowPlawingPuzzleLetter += 1;
                                // Indices run 0 to 23, so advancing past 23 wraps back to 0.
                                if(GameGlobleVariable.nowPlawingPuzzleLetter ==24){
                                    GameGlobleVariable.nowPlawingPuzzleLetter = 0;
                                }
                                // Flags are reset and the old letter body removed from the world
                                // before a new TraceLetter builds the next body into the same
                                // world.
                                traceStage.resetVaiables();
                                traceStage.destroyBody();
                                traceStage.traceLetter = new TraceLetter(traceStage.world,traceStage);
                            }
                        }
                    }
                }
            }
        }
        // Returning false reports the event as unhandled, as every handler here does.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if(pointer == 0){
            screenToWorld(screenX,screenY);
            if(GameGlobleVariable.stageThree == 0){
                if(pickerStage.closeButtonTouch){
                    // Releasing destroys the joint and stops the close body, then puts it back at
                    // (15, 8.5) so it sits in the corner for the next touch.
                    pickerStage.world.destroyJoint(pickerStage.mouseJoint);
                    pickerStage.hitBody.setAngularVelocity(0);
                    pickerStage.hitBody.setLinearVelocity(0, 0);
                    pickerStage.hitBody.setTransform(15,8.5f,0);
                    pickerStage.closeButtonTouch = false;
                }
            }else if(GameGlobleVariable.stageThree == 1){
                if(traceStage.closeButtonTouch){
                    traceStage.world.destroyJoint(traceStage.mouseJoint);
                    traceStage.hitBody.setAngularVelocity(0);
                    traceStage.hitBody.setLinearVelocity(0, 0);
                    traceStage.hitBody.setTransform(15,8.5f,0);
                    traceStage.closeButtonTouch = false;
                }
            }
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if(pointer == 0){
            screenToWorld(screenX,screenY);
            if(GameGlobleVariable.stageThree == 0){
                if(pickerStage.closeButtonTouch){
                    // Dragging the close body left of x 6 leaves for NOWSCREEN; otherwise the
                    // joint target follows the finger and the body's velocities are zeroed so it
                    // neither drifts nor spins.
                    if(pickerStage.hitBody.getPosition().x<6){
                        ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN,500);
                    }else{
                        pickerStage.hitBody.setAngularVelocity(0);
                        pickerStage.mouseJoint.setTarget(pickerStage.target.set(traceStage.touchPoint.x,traceStage.touchPoint.y));
                        pickerStage.hitBody.setAngularVelocity(0);
                        pickerStage.hitBody.setLinearVelocity(0, 0);
                    }
                }
            }else if(GameGlobleVariable.stageThree == 1){
                if(traceStage.closeButtonTouch){
                    if(traceStage.hitBody.getPosition().x<6){
                        ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN,700);
                    }else{
                        traceStage.hitBody.setAngularVelocity(0);
                        traceStage.mouseJoint.setTarget(traceStage.target.set(traceStage.touchPoint.x,traceStage.touchPoint.y));
                        traceStage.hitBody.setAngularVelocity(0);
                        traceStage.hitBody.setLinearVelocity(0, 0);
                    }
                }else{
                    // Each drag move re-queries the touch area so one stroke can light successive
                    // parts in order; unlike touchDown, this runs even after traceLetterDone is
                    // set.
                    traceStage.world.QueryAABB(traceStage.callback,traceStage.touchPoint.x-0.1f,traceStage.touchPoint.y-0.1f,traceStage.touchPoint.x+0.1f,traceStage.touchPoint.y+0.1f);
                }
            }
        }
        return false;
    }
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    private void screenToWorld(float x, float y){
        // Unprojecting through the viewport turns pixel coordinates into world units in place on
        // traceStage.touchPoint.
        viewport.unproject(traceStage.touchPoint.set(x, y, 0));
    }
}
