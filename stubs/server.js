// Stands in for the radio server, which cannot be had here. It serves GET /stations.json from
// stations.json beside it, the station images it names (the app's own placeholder PNGs), and
// socket.io 2.x: a client's subscribe_station joins that slug's room, and a JSON object
// {slug, song, songImage, station} POSTed to any path goes out as song_update to that room alone.
// Usage: node server.js [port]   (listens on 127.0.0.1)
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.argv[2] || 3000);
const images = path.join(__dirname, '..', 'src', 'main', 'res', 'mipmap');

const server = http.createServer((req, res) => {
  if (req.method === 'POST') {
    let body = '';
    req.on('data', (chunk) => { body += chunk; });
    req.on('end', () => {
      let update;
      try {
        update = JSON.parse(body);
      } catch (e) {
        res.writeHead(400);
        return res.end('not JSON\n');
      }
      io.to(String(update.slug)).emit('song_update', update);
      res.end('sent\n');
    });
  } else if (req.url === '/stations.json') {
    const base = 'http://' + req.headers.host;
    const stations = JSON.parse(fs.readFileSync(path.join(__dirname, 'stations.json'), 'utf8'));
    stations.forEach((s) => {
      s.img = { bg: base + '/img/' + s.slug + '_bg.png', cover: base + '/img/' + s.slug + '_cover.png' };
    });
    res.writeHead(200, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(stations));
  } else {
    const match = /^\/img\/(\w+)\.png$/.exec(req.url);
    const file = match && path.join(images, match[1] + '.png');
    if (!file || !fs.existsSync(file)) {
      res.writeHead(404);
      return res.end();
    }
    res.writeHead(200, { 'Content-Type': 'image/png' });
    fs.createReadStream(file).pipe(res);
  }
});

const io = require('socket.io')(server);
io.on('connection', (socket) => {
  socket.on('subscribe_station', (slug) => socket.join(String(slug)));
});

server.listen(port, '127.0.0.1', () => console.log('radio server stub on 127.0.0.1:' + port));
