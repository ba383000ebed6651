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
 * Screen hosting the letter picker (stageThree 0, One) and the tracing stage (stageThree 1, Two);
 * input is routed by stageThree.
 */
public class TwoScreen extends AbstractScreen implements InputProcessor {


    Viewport viewport;
    OrthographicCamera camera;
    Two two;
    SpriteBatch batch;
    One one;
    public TwoScreen() {
        create();
    }

    @Override
    public void buildStage() {
    }


    public void create() {
        camera = new OrthographicCamera();
        // World units: 16.5 by 10, so all touch bounds below are in these units, not pixels.
        viewport = new FitViewport(16.5f, 10f,camera);
        viewport.apply();
        camera.position.set(camera.viewportWidth/2f,camera.viewportHeight/2f,0);
        camera.update();
        one = new One(camera);
        two = new Two(camera);
        batch = new SpriteBatch();
        Gdx.input.setInputProcessor(this);
        Gdx.graphics.setContinuousRendering(true);
        // Always opens on the picker stage.
        GameGlobleVariable.stageThree = 0;
    }

    @Override
    public void render(float delta) {
        camera.update();
        viewport.update(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        if(GameGlobleVariable.stageThree == 0) {
            one.act();
            one.render();
        }else if(GameGlobleVariable.stageThree == 1){
            two.act();
            two.render(delta);
        }
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width,height);
    }

    @Override
    public void dispose() {
        batch.dispose();
        one.dispose();
        two.dispose();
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

        // Only the first finger is handled; extra pointers are ignored.
        if(pointer == 0){
            // Both stages read the converted point from two.touchPoint, even while One is showing.
            screenToWorld(screenX,screenY);
            if(GameGlobleVariable.stageThree == 0){
                // The top-right corner (x>15, y>8.5) is the close button; a mouse joint lets it be
                // dragged.
                if(two.touchPoint.x>15 && two.touchPoint.y>8.5f){
                    one.closeButtonTouch = true;
                    one.hitBody = null;
                    if(one.closeButtonTouch){
                        MouseJointDef def = new MouseJointDef();
                        def.bodyA = one.circles.circleModels;
                        def.bodyB = one.hitBody;
                        def.collideConnected = true;
                        def.target.set(two.touchPoint.x,two.touchPoint.y);
                        def.maxForce = 100000000.0f;
                        def.frequencyHz = 1500.0f;
                        def.dampingRatio = 0.0f;
                        // bodyB is set to the close body only here, so the earlier assignment of
                        // null is overwritten before the joint is created.
                        one.hitBody = one.close.closeModel;
                        one.hitBody.setAwake(true);
                        def.bodyA = one.circles.circleModels;
                        def.bodyB = one.hitBody;
                        one.mouseJoint = (MouseJoint) one.world.createJoint(def);
                    }
                }else{
                    // Letter selection grid: 24 tiles, laid out row by row
                    float xx = 2.25f;
                    float yy = 1.5f;
                    for(int i=23; i>=0;i--){
                        if(two.touchPoint.x>xx && two.touchPoint.y>yy && two.touchPoint.x<xx+2f && two.touchPoint.y<yy+2){
                            GameGlobleVariable.stageThree =1;
                            GameGlobleVariable.nowPlawingPuzzleLetter = i;
                            // A fresh Two is built for the chosen letter, replacing any previous
                            // tracing state.
                            two.dispose();
                            two = new Two(camera);
                        }
                        xx +=2.125f;
                        if(xx>13f){
                            xx = 2.25f;
                            yy += 1.75f;
                        }
                    }
                }
            }else if(GameGlobleVariable.stageThree == 1){
                if(two.touchPoint.x>15 && two.touchPoint.y>8.5f){
                    two.closeButtonTouch = true;
                    two.hitBody = null;
                    if(two.closeButtonTouch){
                        MouseJointDef def = new MouseJointDef();
                        def.bodyA = two.circles.circleModels;
                        def.bodyB = two.hitBody;
                        def.collideConnected = true;
                        def.target.set(two.touchPoint.x,two.touchPoint.y);
                        def.maxForce = 100000000.0f;
                        def.frequencyHz = 1500.0f;
                        def.dampingRatio = 0.0f;
                        two.hitBody = two.close.closeModel;
                        two.hitBody.setAwake(true);
                        def.bodyA = two.circles.circleModels;
                        def.bodyB = two.hitBody;
                        two.mouseJoint = (MouseJoint) two.world.createJoint(def);
                    }
                }else{
                    // Until the letter is complete, a touch queries a 0.2 by 0.2 box around the
                    // point for letter parts.
                    if(!GameGlobleVariable.traceLetterDone){
                        two.world.QueryAABB(two.callback,two.touchPoint.x-0.1f,two.touchPoint.y-0.1f,two.touchPoint.x+0.1f,two.touchPoint.y+0.1f);
                    }else{
                        // After completion, touching the letter area replays the colour change,
                        // but only while no tween is running.
                        if(two.touchPoint.x>3 && two.touchPoint.x<12 && two.touchPoint.y>1 && two.touchPoint.y<9){
                            if(two.tweenPlay== Two.TweenPlay.STOPPED){
                                two.threeAAkuru.changeLetterColler();
                            }
                        }else{
                            // The bottom-left corner advances to the next letter, only once the
                            // burst is done and no tween is running.
                            if(two.touchPoint.x<1.5f && two.touchPoint.y<1.5f && two.tweenPlay== Two.TweenPlay.STOPPED &&
                                    two.particleEffect.isComplete()){
                                GameGlobleVariable.nowPlawingPuzzleLetter += 1;
                                // Letter index wraps from 23 back to 0, matching the 24-tile
                                // picker.
                                if(GameGlobleVariable.nowPlawingPuzzleLetter ==24){
                                    GameGlobleVariable.nowPlawingPuzzleLetter = 0;
                                }
                                two.resetVaiables();
                                // The old letter body is destroyed before a new TraceLetter is
                                // built in the same world.
                                two.destroyBody();
                                two.threeAAkuru = new TraceLetter(two.world,two);
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if(pointer == 0){
            screenToWorld(screenX,screenY);
            if(GameGlobleVariable.stageThree == 0){
                if(one.closeButtonTouch){
                    if(one.closeButtonTouch){
                        one.world.destroyJoint(one.mouseJoint);
                        one.hitBody.setAngularVelocity(0);
                        one.hitBody.setLinearVelocity(0, 0);
                        // On release the close button snaps back to (15, 8.5) with all motion
                        // cleared.
                        one.hitBody.setTransform(15,8.5f,0);
                        one.closeButtonTouch = false;
                    }
                }
            }else if(GameGlobleVariable.stageThree == 1){
                if(two.closeButtonTouch){
                    two.world.destroyJoint(two.mouseJoint);
                    two.hitBody.setAngularVelocity(0);
                    two.hitBody.setLinearVelocity(0, 0);
                    two.hitBody.setTransform(15,8.5f,0);
                    two.closeButtonTouch = false;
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
                if(one.closeButtonTouch){
                    // Dragging the close button left of x=6 leaves this screen.
                    if(one.hitBody.getPosition().x<6){
                        ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN,500);
                    }else{
                        one.hitBody.setAngularVelocity(0);
                        // Velocities are zeroed around the target update so the button follows the
                        // finger without drifting or spinning.
                        one.mouseJoint.setTarget(one.target.set(two.touchPoint.x,two.touchPoint.y));
                        one.hitBody.setAngularVelocity(0);
                        one.hitBody.setLinearVelocity(0, 0);
                    }
                }
            }else if(GameGlobleVariable.stageThree == 1){
                if(two.closeButtonTouch){
                    if(two.hitBody.getPosition().x<6){
                        ScreenManager.getInstance().showScreen(ScreenEnum.NOWSCREEN,700);
                    }else{
                        two.hitBody.setAngularVelocity(0);
                        two.mouseJoint.setTarget(two.target.set(two.touchPoint.x,two.touchPoint.y));
                        two.hitBody.setAngularVelocity(0);
                        two.hitBody.setLinearVelocity(0, 0);
                    }
                }else{
                    // Dragging over the letter traces continuously, unlike touchDown which stops
                    // querying once the letter is done.
                    two.world.QueryAABB(two.callback,two.touchPoint.x-0.1f,two.touchPoint.y-0.1f,two.touchPoint.x+0.1f,two.touchPoint.y+0.1f);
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
        // two.touchPoint.
        viewport.unproject(two.touchPoint.set(x, y, 0));
    }
}
